// Stands in for QMUI's QMUIViewHelper: slides a view in (shown) or out (gone) along a direction.
package com.qmuiteam.qmui.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class QMUIViewHelper {
    public static void slideIn(View view, int duration, Animation.AnimationListener listener,
                               boolean isNeedAnimation, QMUIDirection direction) {
        view.setVisibility(View.VISIBLE);
        if (isNeedAnimation) {
            // Moving up means starting one own height below, moving down one height above.
            float from = direction == QMUIDirection.BOTTOM_TO_TOP ? 1f : -1f;
            start(view, duration, from, 0f, listener);
        }
    }

    public static void slideOut(final View view, int duration, final Animation.AnimationListener listener,
                                boolean isNeedAnimation, QMUIDirection direction) {
        if (!isNeedAnimation) {
            view.setVisibility(View.GONE);
            return;
        }
        float to = direction == QMUIDirection.BOTTOM_TO_TOP ? -1f : 1f;
        start(view, duration, 0f, to, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                if (listener != null) listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) listener.onAnimationRepeat(animation);
            }
        });
    }

    private static void start(View view, int duration, float fromY, float toY, Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.clearAnimation();
        view.startAnimation(animation);
    }
}
