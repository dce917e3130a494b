/*
 * Shared skeleton for fragments. onAttach stores the host context and activity, and onCreate
 * registers with EventBus when BaseActivity.hasSubscriber finds a public @Subscribe method.
 * onCreateView inflates getLayoutId without attaching it, and onViewCreated binds views and then
 * calls initContent, where view setup belongs. The subscription lasts until onDestroy, so it
 * outlives any single view.
 */
package com.ralmeria.lines.rone.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：加载 getLayoutId 的布局，视图建好后 ButterKnife 绑定并调用 initContent；
 * 有 @Subscribe 方法时注册 EventBus。
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    /**
     * Both fields are captured in onAttach and are null before the fragment is first attached.
     */
    protected FragmentActivity mActivity;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initContent() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is per fragment instance, not per view, so a fragment whose view is
        // recreated keeps receiving events.
        if (BaseActivity.hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves adding the view to container to the fragment manager.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bindings come before initContent so bound fields are ready there.
        ButterKnife.bind(this, view);
        initContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void showLoading(String msg) {
        if (loadingDialog == null) {
            // Built with mActivity, so the fragment must be attached when this is first called.
            loadingDialog = new ProgressDialog(mActivity);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    /** 可在任意线程调用 */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both tip helpers show the same short toast, using view's context rather than mContext.
     */
    protected void showInfoTip(View view, String msg) {
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showSuccessTip(View view, String msg) {
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
