// Stands in for QMUI's QMUIDialog with its message builder: a dialog showing a message above a row
// of action buttons, built in code.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.g.f_2;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context) {
        super(context);
    }

    /** Message dialog builder. */
    public static class a {
        private final Context context;
        private CharSequence message;
        private final List<String> actionTexts = new ArrayList<>();
        private final List<c.b> actionListeners = new ArrayList<>();

        public a(Context context) {
            this.context = context;
        }

        /** Sets the message. */
        public a B(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Adds an action button; its listener gets the action's index. */
        public a c(String text, c.b listener) {
            actionTexts.add(text);
            actionListeners.add(listener);
            return this;
        }

        /** Builds and shows the dialog. */
        public QMUIDialog v() {
            final QMUIDialog dialog = new QMUIDialog(context);
            int pad = f_2.a(context, 20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(16);
            root.addView(messageView);
            LinearLayout actions = new LinearLayout(context);
            actions.setGravity(Gravity.END);
            for (int i = 0; i < actionTexts.size(); i++) {
                final int index = i;
                Button button = new Button(context);
                button.setText(actionTexts.get(i));
                button.setOnClickListener(v -> {
                    c.b listener = actionListeners.get(index);
                    if (listener != null) listener.a(dialog, index);
                });
                actions.addView(button);
            }
            root.addView(actions);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }
}
