/*
 * Feedback form: initViews titles the top bar and adds a back button that finishes the activity,
 * and the ButterKnife click handler checks the input before closing.
 */
package com.ralmeria.lines.rone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.btnSend)
    public void onViewClick(View view) {
        // Ignores any view other than the send button. Text that is empty after trim, such as
        // three spaces, gets a toast and keeps the screen open; any other text shows a success
        // toast and finishes.
        if (view.getId() == R.id.btnSend) {
            if (etContent.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, "未输入内容", Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
