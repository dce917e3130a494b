/*
 * Connects FeedbackActivity to its layout: the top bar and the edit text are found by id and cast
 * to their field types, and clicks on the send button are forwarded to onViewClick.
 */
package com.ralmeria.lines.rone.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmeria.lines.rone.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
        View sendButton = Utils.findRequiredView(view, R.id.btnSend, "method 'onViewClick'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a quick double tap reaches onViewClick once.
        sendButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
