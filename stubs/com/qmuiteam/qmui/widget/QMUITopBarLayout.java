// Stands in for QMUI's QMUITopBarLayout: a top bar with a centred title, buttons added from the left
// edge and buttons added from the right edge. Views are built in code.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.g.f_2;

public class QMUITopBarLayout extends RelativeLayout {
    private TextView titleView;
    private int lastLeftId;
    private int lastRightId;

    public QMUITopBarLayout(Context context) {
        super(context);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets and shows the centred title. */
    public TextView o(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextSize(17);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setGravity(Gravity.CENTER);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight());
            lp.addRule(CENTER_IN_PARENT);
            addView(titleView, lp);
        }
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
        return titleView;
    }

    /** Adds a back arrow button at the left. */
    public QMUIAlphaImageButton j() {
        int size = f_2.a(getContext(), 24);
        Path path = new Path();
        path.moveTo(15, 5);
        path.lineTo(8, 12);
        path.lineTo(15, 19);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24, 24));
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(2);
        arrow.getPaint().setColor(0xFF333333);
        arrow.setIntrinsicWidth(size);
        arrow.setIntrinsicHeight(size);
        QMUIAlphaImageButton button = imageButton(View.generateViewId());
        button.setImageDrawable(arrow);
        addLeft(button);
        return button;
    }

    /** Adds an image button with the given id at the left. */
    public QMUIAlphaImageButton k(int drawableRes, int id) {
        QMUIAlphaImageButton button = imageButton(id);
        button.setImageResource(drawableRes);
        addLeft(button);
        return button;
    }

    /** Adds an image button with the given id at the right. */
    public QMUIAlphaImageButton m(int drawableRes, int id) {
        QMUIAlphaImageButton button = imageButton(id);
        button.setImageResource(drawableRes);
        addRight(button);
        return button;
    }

    /** Adds a text button with the given id at the right. */
    public Button n(String text, int id) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setBackground(null);
        addRight(button);
        return button;
    }

    private QMUIAlphaImageButton imageButton(int id) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(id);
        button.setBackground(null);
        return button;
    }

    private void addLeft(View view) {
        add(view, lastLeftId == 0 ? ALIGN_PARENT_LEFT : RIGHT_OF, lastLeftId);
        lastLeftId = view.getId();
    }

    private void addRight(View view) {
        add(view, lastRightId == 0 ? ALIGN_PARENT_RIGHT : LEFT_OF, lastRightId);
        lastRightId = view.getId();
    }

    private void add(View view, int rule, int anchorId) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight());
        if (anchorId == 0) lp.addRule(rule); else lp.addRule(rule, anchorId);
        lp.addRule(CENTER_VERTICAL);
        int pad = f_2.a(getContext(), 12);
        view.setPadding(pad, 0, pad, 0);
        addView(view, lp);
    }

    private int barHeight() {
        return f_2.a(getContext(), 48);
    }
}
