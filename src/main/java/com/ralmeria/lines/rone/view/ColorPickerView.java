/*
 * Draws a horizontal bar filled with an evenly spaced gradient through the given colours, with a
 * round indicator over it, and turns touches along the bar into colours. A touch down reports a
 * start, each down or move places the indicator and reports the colour under it through pick and
 * colorAt, and an up or cancel reports a stop. The gradient shader is built lazily in onDraw and
 * dropped whenever the colours or the size change, so it is rebuilt to span the current width.
 * colorAt and onDraw use the same inset of one radius at each end, so the reported colour matches
 * the drawn one.
 */
package com.ralmeria.lines.rone.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar running through the given colours with a round indicator. Touching or dragging
 * moves the indicator and reports the colour under it.
 */
public class ColorPickerView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    /**
     * Must hold at least one colour, since the constructor and setColors read colors[0].
     */
    private int[] colors = {Color.BLACK, Color.WHITE};
    /**
     * The raw touch x, which may lie past either end of the bar; onDraw and colorAt clamp it
     * themselves.
     */
    private float indicatorX;
    private OnColorPickerChangeListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        // A 3 dp ring; onDraw subtracts this width from the radius so the ring stays inside the
        // view's height.
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(colors[0]);
    }

    /** The colours from left to right; the indicator takes the first one. */
    public void setColors(int... colors) {
        // The array is kept as passed, and it must not be empty because colors[0] is read next.
        this.colors = colors;
        indicatorPaint.setColor(colors[0]);
        // With no shader, the next onDraw builds a gradient from these colours.
        barPaint.setShader(null);
        invalidate();
    }

    /** Puts the indicator at x pixels from the left; the bar is horizontal, so y is not used. */
    public void setPosition(int x, int y) {
        // Unlike a touch, this moves the indicator without calling the listener.
        indicatorX = x;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    private float radius() {
        // Half the view's height, used both as the indicator's radius and as the bar's inset at
        // each end.
        return getHeight() / 2f;
    }

    /** The colour at x, clamped to the bar's ends. */
    private int colorAt(float x) {
        float width = getWidth() - 2 * radius();
        // Example: width 300 and height 40 give radius 20 and a usable width of 260, so x = 150
        // maps to (150 - 20) / 260 = 0.5; a zero or negative width falls back to 0, the first
        // colour.
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - radius()) / width));
        float scaled = fraction * (colors.length - 1);
        // With three colours, fraction 0.5 gives scaled 1.0 and index 1, so the blend of colors[1]
        // and colors[2] at 0 returns colors[1]; at fraction 1 the cap at length - 2 keeps index 1
        // and blends fully to colors[2] instead of reading past the end.
        int index = Math.min((int) scaled, colors.length - 2);
        // Only a single colour makes index -1, because the cap is length - 2, and then there is
        // nothing to blend.
        if (index < 0) {
            return colors[0];
        }
        return (Integer) evaluator.evaluate(scaled - index, colors[index], colors[index + 1]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient's end points depend on the width, so it has to be rebuilt on the next draw.
        barPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        if (barPaint.getShader() == null && colors.length > 1) {
            // Null positions spread the colours evenly, the same spacing colorAt assumes; CLAMP
            // keeps the end colours beyond the inset.
            barPaint.setShader(new LinearGradient(r, 0, getWidth() - r, 0, colors, null, Shader.TileMode.CLAMP));
        } else if (colors.length == 1) {
            // A gradient needs two colours, so a single colour is painted flat.
            barPaint.setColor(colors[0]);
        }
        float barHalf = r / 2;
        // The bar is half the view's height, centred vertically, with fully rounded ends.
        canvas.drawRoundRect(r, r - barHalf, getWidth() - r, r + barHalf, barHalf, barHalf, barPaint);
        // Clamping keeps the whole indicator inside the view even when the touch went past an end.
        float cx = Math.max(r, Math.min(getWidth() - r, indicatorX));
        float inner = r - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, r, inner, indicatorPaint);
        canvas.drawCircle(cx, r, inner, ringPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                pick(event.getX());
                // Returning true on down is what lets the view receive the move, up and cancel
                // events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(float x) {
        // Stored unclamped; onDraw and colorAt clamp it when they use it.
        indicatorX = x;
        invalidate();
        if (listener != null) {
            listener.onColorChanged(this, colorAt(x));
        }
    }

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView colorPicker, int color);

        void onStartTrackingTouch(ColorPickerView colorPicker);

        void onStopTrackingTouch(ColorPickerView colorPicker);
    }
}
