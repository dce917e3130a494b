/*
 * Shows one TaibenModel record, loaded from LitePal by the long "Id" intent extra, and lets the
 * user delete it, edit it or start one of three reading modes. initViews builds the top bar, loads
 * the record and wires the mode buttons; each mode button stores its code in pendingAction and
 * calls performPendingAction, which posts the matching launch to the main thread. The taiben field
 * is shared by fillViews, the delete dialog, the edit button, the floating mode and the refresh
 * handler, and it is reloaded whenever a RefreshDetailsTaibenEvent arrives. An extra of 0, or no
 * extra, closes the screen at once.
 */
package com.ralmeria.lines.rone.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.ad.AdActivity;
import com.ralmeria.lines.rone.entity.RefreshDetailsTaibenEvent;
import com.ralmeria.lines.rone.entity.RefreshMainEvent;
import com.ralmeria.lines.rone.entity.SuspendData;
import com.ralmeria.lines.rone.entity.TaibenFolderItemModel;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.ralmeria.lines.rone.suspension.SuspensionManager;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 台本的详情页面
 */
public final class DetailsTaibenActivity extends AdActivity {

    /** 待执行的功能：0 普通 1 悬浮 2 全屏 */
    private int pendingAction = -1;
    /** 台本id */
    private long taibenId;

    /** 台本 */
    private TaibenModel taiben;

    /** 填充标题和正文数据 */
    private final void fillViews() {
        // Fills both text views from the current taiben through findViewCached; it needs taiben
        // set, and both callers run it right after a LitePal load.
        TextView textView = (TextView) this.findViewCached(R.id.tv_title);
        textView.setText(taiben.getTitle());
        textView = (TextView) findViewCached(R.id.tv_taiben);
        textView.setText(taiben.getContent());
    }

    /** activity回调 */
    @Override
    @RequiresApi(
            api = 23
    )
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first; only request code 1001 is inspected here, and
        // the toast appears only when the overlay permission is now granted.
        // Settings.canDrawOverlays exists from API 23, hence the RequiresApi mark.
        super.handleActivityResult(requestCode, resultCode, data);
        boolean isOverlayRequest = false;
        if (requestCode == 1001) {
            isOverlayRequest = true;
        }

        if (isOverlayRequest && Settings.canDrawOverlays(this)) {
            Toast toast = Toast.makeText(this, "悬浮窗权限已经打开", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * 布局
     * @return Int
     */
    @Override
    protected int getLayoutId() {
        return (R.layout.activity_details_taiben);
    }

    /**
     * The top bar is built first, then the record is loaded; the mode buttons and banner ads are
     * set up only when the id is valid.
     */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findViewCached(R.id.topBar)).setTitle("台本详情");
        ((QMUITopBarLayout) this.findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DetailsTaibenActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) this.findViewCached(R.id.topBar)).addRightImageButton(R.mipmap.delete, R.id.topbar_right_delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Asks for confirmation with the record's title in the message; Cancel uses the
                // shared dismiss-only listener and Confirm uses ConfirmDialogListener.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(DetailsTaibenActivity.this);
                builder.setMessage("确定删除" + DetailsTaibenActivity.this.taiben.getTitle() + "？");
                builder.addAction("取消", CancelDialogListener.INSTANCE);
                final class ConfirmDialogListener implements QMUIDialogAction.ActionListener {
                    ConfirmDialogListener(){

                    }

                    @Override
                    public final void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        //删除该台本对应的所有文件夹条目
                        LitePal.deleteAll(TaibenFolderItemModel.class, "taibenId=?", String.valueOf(DetailsTaibenActivity.this.taiben.getId()));
                        // Runs after the folder entries that refer to this id are removed, so none
                        // is left pointing at a deleted record; the event then asks subscribers to
                        // refresh before this screen closes.
                        LitePal.delete(TaibenModel.class, DetailsTaibenActivity.this.taiben.getId());
                        EventBus.getDefault().post(new RefreshMainEvent("Refresh"));
                        DetailsTaibenActivity.this.finish();
                    }
                }
                builder.addAction("确定", new ConfirmDialogListener());
                builder.show();
            }
        });
        ((QMUITopBarLayout) this.findViewCached(R.id.topBar)).addRightImageButton(R.mipmap.modify, R.id.topbar_right_modify_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the editor for the same id; this screen updates its text only when a
                // RefreshDetailsTaibenEvent arrives.
                ModifyTaibenActivity.Launcher.startEdit(DetailsTaibenActivity.this, DetailsTaibenActivity.this.taiben.getId());
            }
        });
        // 0 is both the default and a rejected id, so a missing extra closes the screen and skips
        // every listener and the ads below.
        long tempId = getIntent().getLongExtra("Id", 0L);
        taibenId = tempId;

        if (tempId == 0L) {
            this.finish();
        } else {
            // LitePal.find returns the stored TaibenModel for this id, and fillViews reads it
            // straight away.
            Object found = LitePal.find(TaibenModel.class, taibenId);
            taiben = (TaibenModel) found;
            this.fillViews();
            ((QMUIAlphaImageButton) this.findViewCached(R.id.imageBtnNormal)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Each mode button sets its code (0 normal, 1 floating, 2 full screen) before
                    // calling performPendingAction, which reads pendingAction only when its posted
                    // task runs.
                    DetailsTaibenActivity.this.pendingAction = 0;
                    DetailsTaibenActivity.this.performPendingAction();
                }
            });
            ((QMUIAlphaImageButton) this.findViewCached(R.id.imageBtnSuspend)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DetailsTaibenActivity.this.pendingAction = 1;
                    DetailsTaibenActivity.this.performPendingAction();
                }
            });
            ((QMUIAlphaImageButton) this.findViewCached(R.id.imageBtnFullscreen)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DetailsTaibenActivity.this.pendingAction = 2;
                    DetailsTaibenActivity.this.performPendingAction();
                }
            });

            //展示广告
            showAdsWithTwoBanners((FrameLayout) findViewCached(R.id.bannerContainer), (ViewGroup) findViewById(R.id.layoutParent));
        }
    }

    /** 跳转相关功能页面 */
    @Override
    protected void performPendingAction() {
        // Calls the AdActivity version first, then posts the launch to the top bar's message queue
        // so that it runs on the main thread after the current event. pendingAction is read at
        // that point, and a value outside 0 to 2, such as the initial -1, launches nothing.
        super.performPendingAction();
        ((QMUITopBarLayout) this.findViewCached(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                // Value 0 (normal reading) opens the camera reading page, as the prompter list does.
                boolean normalReading = pendingAction == 0;
                if (normalReading) {
                    // Posts a fresh SuspendData to SuspensionManager before the camera page opens
                    // for this id; postValue hands it to observers later on the main thread.
                    SuspensionManager.INSTANCE.getSuspendData().postValue(new SuspendData());
                    CameraActivity.Companion.start2(DetailsTaibenActivity.this, taibenId);
                } else {
                    if (pendingAction == 1) {
                        SuspensionManager suspensionManager = SuspensionManager.INSTANCE;

                        // Function0 action handed to runWithOverlayPermission; its invoke toggles
                        // the floating data. With no current value, or with one whose showType is
                        // 0, it posts SuspendData(1, taiben); otherwise it posts a fresh
                        // SuspendData, so a current showType of 1 leads to the fresh one.
                        final class SuspendAction extends Lambda<Unit> implements Function0<Unit> {
                            SuspendAction() {
                                super(0);
                            }

                            public final void updateSuspendData() {
                                SuspensionManager manager = SuspensionManager.INSTANCE;
                                SuspendData data;
                                boolean isLandSuspend;
                                boolean show;
                                // The labelled block sets show to false only when a value exists
                                // and its showType is not 0; every other path falls through to
                                // true.
                                check: {
                                    if (manager.getSuspendData().getValue() != null) {
                                        Object value = manager.getSuspendData().getValue();
                                        if (((SuspendData) value).getShowType() != 0) {
                                            show = false;
                                            break check;
                                        }
                                    }

                                    show = true;
                                }

                                isLandSuspend = show;
                                data = isLandSuspend ? (new SuspendData(1, DetailsTaibenActivity.this.taiben)) : (new SuspendData());
                                manager.getSuspendData().postValue(data);
                            }

                            @Override
                            public Unit invoke() {
                                this.updateSuspendData();
                                return Unit.INSTANCE;
                            }
                        }
                        // The action is handed to SuspensionManager together with this activity
                        // and is not run here, so when, or whether, it runs is up to
                        // runWithOverlayPermission.
                        suspensionManager.runWithOverlayPermission(DetailsTaibenActivity.this, new SuspendAction());
                    } else if (pendingAction == 2) {
                        // Full-screen mode posts a fresh SuspendData, as mode 0 does, and then
                        // opens FullActivity for the id.
                        SuspensionManager.INSTANCE.getSuspendData().postValue(new SuspendData());
                        FullActivity.Companion fullLauncher = FullActivity.Companion;
                        fullLauncher.start(DetailsTaibenActivity.this, taibenId);
                    }

                }
            }
        });
    }

    /** 通知刷新 */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void doRefreshDetailsTaibenEvent(RefreshDetailsTaibenEvent event) {
        // Reloads by the id of the record already held, not the intent extra, and redraws both
        // texts; ThreadMode.MAIN makes EventBus call this on the main thread so the views can be
        // touched.
        Object found = LitePal.find(TaibenModel.class, this.taiben.getId());
        this.taiben = (TaibenModel) found;
        this.fillViews();
    }


    /**
     * Raw map from a boxed view id to its View, created on the first lookup.
     */
    private HashMap viewCache;
    /**
     * Searches the window only on a miss. A null result is stored but still counts as a miss, so a
     * later call searches again.
     */
    public View findViewCached(int viewID) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }

        View cached = (View) viewCache.get(viewID);
        if(cached == null) {
            cached = this.findViewById(viewID);
            viewCache.put(viewID, cached);
        }

        return cached;
    }
}
