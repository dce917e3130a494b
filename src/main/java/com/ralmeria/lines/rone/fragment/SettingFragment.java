/*
 * Settings page with two rows; initContent, which BaseFragment calls once the view exists, wires
 * them to open AboutActivity and FeedbackActivity.
 */
package com.ralmeria.lines.rone.fragment;

import android.content.Intent;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.activity.AboutActivity;
import com.ralmeria.lines.rone.activity.FeedbackActivity;
import com.ralmeria.lines.rone.base.BaseFragment;

/**
 * 设置：关于我们、问题反馈
 */
public class SettingFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initContent() {
        // requireView cannot throw here, since initContent runs from onViewCreated.
        requireView().findViewById(R.id.setting_about).setOnClickListener(
                view -> startActivity(new Intent(mContext, AboutActivity.class)));
        requireView().findViewById(R.id.setting_feedback).setOnClickListener(
                view -> startActivity(new Intent(mContext, FeedbackActivity.class)));
    }
}
