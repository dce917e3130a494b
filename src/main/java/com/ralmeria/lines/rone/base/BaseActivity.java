/*
 * Shared page skeleton for activities. onCreate points mContext and mActivity at the activity,
 * sets the layout and binds views. It registers with EventBus only when a public @Subscribe method
 * exists, then calls initViews, so subclasses can use bound views there; onDestroy undoes the
 * registration. Result and back-key events go to overridable hooks, and one lazily created
 * progress dialog serves the loading helpers.
 */
package com.ralmeria.lines.rone.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 页面基类：设置 getLayoutId 的布局，ButterKnife 绑定，有 @Subscribe 方法时注册 EventBus，
 * 然后调用 initViews。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and null before it.
     */
    protected Context mContext;
    protected AppCompatActivity mActivity;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The layout is set before ButterKnife.bind, so the bindings find this layout's views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // EventBus rejects registering a class with no @Subscribe methods, so the reflective check
        // comes first.
        if (hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isRegistered covers pages that never registered because they had no subscribers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Subclasses override handleActivityResult instead of onActivityResult, so the super call
        // is kept.
        handleActivityResult(requestCode, resultCode, data);
    }

    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
        // Back presses go through handleExit, so a page can intercept them; the default falls
        // through to the normal back handling.
        handleExit();
    }

    /** 返回键；默认关闭页面 */
    protected void handleExit() {
        super.onBackPressed();
    }

    protected void showProgressDialog(String msg) {
        // One dialog is created on first use and reused, so repeated calls only change its
        // message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    /** 可在任意线程调用 */
    protected void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The warning, error and success helpers all show the same short toast, only the name differs,
     * and view supplies the context.
     */
    protected void showWarningTip(View view, String msg) {
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showErrorTip(View view, String msg) {
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showSuccessTip(View view, String msg) {
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** target 的类有 @Subscribe 方法时为 true */
    static boolean hasSubscriber(Object target) {
        // getMethods returns public methods, inherited ones included, so only public @Subscribe
        // methods are detected; BaseFragment uses the same check.
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
