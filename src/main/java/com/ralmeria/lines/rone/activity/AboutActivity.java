/*
 * About screen: getLayoutId names its layout for BaseActivity, and initViews fills the
 * ButterKnife-bound views. It gives the top bar its title and a back button that finishes the
 * activity, and it shows a fixed version label.
 */
package com.ralmeria.lines.rone.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 关于我们页面
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back, R.id.topbar_left_back_button).setOnClickListener(view -> onBackClick(view));
        //设置版本名称
        version.setText("V1.9");
    }

    private void onBackClick(View view) {
        finish();
    }
}
