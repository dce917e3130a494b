package com.ralmeria.lines.rone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one line of text, vertically centred, starting dx pixels from the left edge. An animator
 * on the "dx" property scrolls it across the view.
 */
public class BulletTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float dx;

    public BulletTextView(Context context) {
        this(context, null);
    }

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same defaults as a new danmaku setting: white text, 200 px high.
        paint.setColor(Color.WHITE);
        paint.setTextSize(200);
    }

    public void setDx(float dx) {
        this.dx = dx;
        invalidate();
    }

    public float getTextWidth() {
        return paint.measureText(text);
    }

    /** true draws filled letters, false only their outlines. */
    public void setIsfill(boolean isFill) {
        paint.setStyle(isFill ? Paint.Style.FILL : Paint.Style.STROKE);
        invalidate();
    }

    public void settype(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Size in pixels. */
    public void setTextSize(float size) {
        paint.setTextSize(size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = (getHeight() - fm.ascent - fm.descent) / 2f;
        canvas.drawText(text, dx, baseline, paint);
    }
}
