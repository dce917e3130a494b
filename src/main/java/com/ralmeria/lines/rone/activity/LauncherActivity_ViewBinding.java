/*
 * Finds the splash container and the filing-text view by id in the given root and assigns them,
 * typed, to LauncherActivity's fields; ButterKnife raises an error naming the field if either id
 * is missing.
 */
package com.ralmeria.lines.rone.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmeria.lines.rone.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity activity, View view) {
        activity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.mSplashContainer, "field 'mSplashContainer'", FrameLayout.class);
        activity.tvRecordNumber = Utils.findRequiredViewAsType(view, R.id.tvRecordNumber, "field 'tvRecordNumber'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
