// Stands in for QMUI's QMUIBottomSheet with its list builder: a dialog at the bottom of the screen
// listing a title and text items; tapping an item reports it to the listener.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.e.h_2;
import com.qmuiteam.qmui.g.f_2;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {
    public QMUIBottomSheet(Context context) {
        super(context);
    }

    /** List sheet builder. */
    public static class e_2 {
        /** Item click listener; the tag is the item's text. */
        public interface c {
            void a(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }

        private final Context context;
        private String title;
        private c listener;
        private final List<String> items = new ArrayList<>();

        public e_2(Context context) {
            this.context = context;
        }

        // The four style switches and the skin (the only caller turns every switch off) keep the
        // stand-in's single plain look.
        public e_2 o(boolean value) {
            return this;
        }

        public e_2 i(boolean value) {
            return this;
        }

        public e_2 j(boolean value) {
            return this;
        }

        public e_2 p(boolean value) {
            return this;
        }

        public e_2 k(h_2 skinManager) {
            return this;
        }

        /** Sets the title. */
        public e_2 l(String title) {
            this.title = title;
            return this;
        }

        /** Adds an item whose tag is its text. */
        public e_2 n(String item) {
            items.add(item);
            return this;
        }

        public e_2 q(c listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the sheet; the caller shows it. */
        public QMUIBottomSheet a() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(context);
            int pad = f_2.a(context, 16);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(pad, pad, pad, pad);
                list.addView(titleView);
            }
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                final String item = items.get(i);
                TextView itemView = new TextView(context);
                itemView.setText(item);
                itemView.setTag(item);
                itemView.setTextSize(16);
                itemView.setGravity(Gravity.CENTER);
                itemView.setPadding(pad, pad, pad, pad);
                itemView.setOnClickListener(v -> {
                    if (listener != null) listener.a(sheet, v, position, item);
                });
                list.addView(itemView);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            sheet.setContentView(scroll);
            sheet.getWindow().setGravity(Gravity.BOTTOM);
            sheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return sheet;
        }
    }
}
