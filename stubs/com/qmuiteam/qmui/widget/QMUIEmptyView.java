// Stands in for QMUI's QMUIEmptyView: a centred column with a loading spinner, a title, a detail
// line and a button, each shown only when asked for.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUIEmptyView extends LinearLayout {
    private final ProgressBar loading;
    private final TextView title;
    private final TextView detail;
    private final Button button;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        loading = new ProgressBar(context);
        title = new TextView(context);
        detail = new TextView(context);
        button = new Button(context);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        detail.setGravity(Gravity.CENTER);
        // A mid grey, readable on the camera's black and on the light screens alike.
        title.setTextColor(0xFF767676);
        detail.setTextColor(0xFF767676);
        for (View v : new View[]{loading, title, detail, button}) {
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void show(boolean isLoading, String titleText, String detailText, String buttonText,
                     View.OnClickListener onButtonClick) {
        loading.setVisibility(isLoading ? VISIBLE : GONE);
        setText(title, titleText);
        setText(detail, detailText);
        setText(button, buttonText);
        button.setOnClickListener(onButtonClick);
        setVisibility(VISIBLE);
    }

    /** Hides the whole view. */
    public void b() {
        setVisibility(GONE);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? GONE : VISIBLE);
    }
}
