/*
 * Lists saved TaibenModel records from LitePal, newest id first, under a banner ad, and starts
 * SuspendwindowService when its content is set up. Each user action (add, tap, a click on a row's
 * child view, or a long press) stores an action code and, where needed, the chosen record, then
 * requests a launch ad through refreshPage. onAdDismissed then runs the matching step: open the
 * editor, open the camera screen, or confirm and delete the record. RefreshMainEvent messages
 * reload the list or insert a new record at the top. Views are found through a per-id cache that
 * is cleared when the view is destroyed.
 */
package com.ralmeria.lines.rone.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.activity.CameraActivity;
import com.ralmeria.lines.rone.activity.ModifyTaibenActivity;
import com.ralmeria.lines.rone.ad.AdFragment;
import com.ralmeria.lines.rone.adapter.TaibenAdapter;
import com.ralmeria.lines.rone.entity.RefreshMainEvent;
import com.ralmeria.lines.rone.entity.SuspendData;
import com.ralmeria.lines.rone.entity.TaibenFolderItemModel;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.ralmeria.lines.rone.suspension.SuspensionManager;
import com.ralmeria.lines.rone.suspension.SuspendwindowService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 提词器
 */
public final class PrompterFrament extends AdFragment {

    private TaibenModel selectedTaiben;
    /**
     * Adapter position of the long-pressed row, used to remove that row from the list after the
     * record is deleted.
     */
    private int selectedPosition = -1;
    /**
     * Pending action code: 0 adds, 1 edits, 2 opens the camera, 3 deletes, and -1 means none.
     */
    private int action = -1;
    private TaibenAdapter taibenAdapter;
    /**
     * Maps a view id to the View found for it, filled lazily by getCachedView.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prompter;
    }

    @Override
    protected void initContent() {
        showBannerAd((FrameLayout) getCachedView(R.id.fl));

        super.initContent();
        ((QMUITopBarLayout) getCachedView(R.id.topBar)).setTitle("提词器");

        ((QMUIAlphaImageButton) getCachedView(R.id.addTaiben)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                action = 0;
                refreshPage(PrompterFrament.this);
            }
        });

        mActivity.startService(new Intent(mActivity, SuspendwindowService.class));

        // Ordering by "id desc" puts the newest records first, which matches the Create event
        // inserting at index 0.
        List<TaibenModel> allTaiben = LitePal.order("id desc").find(TaibenModel.class);
        this.taibenAdapter = new TaibenAdapter(allTaiben);

        this.taibenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                action = 1;
                // A plain tap records the item with action 1, so the record opens in
                // ModifyTaibenActivity for editing once the ad closes.
                PrompterFrament.setSelectedTaiben(PrompterFrament.this, (TaibenModel) getTaibenAdapter(PrompterFrament.this).getItem(position));
                refreshPage(PrompterFrament.this);
            }
        });

        // Child clicks are registered for the view with id androidx.appcompat.R.id.add in each
        // row, and a click there selects action 2.
        this.taibenAdapter.addChildClickViewIds(androidx.appcompat.R.id.add);
        this.taibenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                action = 2;
                setSelectedTaiben(PrompterFrament.this, (TaibenModel) getTaibenAdapter(PrompterFrament.this).getItem(position));
                refreshPage(PrompterFrament.this);
            }
        });

        taibenAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                selectedPosition = position;
                action = 3;
                setSelectedTaiben(PrompterFrament.this, (TaibenModel) getTaibenAdapter(PrompterFrament.this).getItem(position));
                refreshPage(PrompterFrament.this);
                return false;
            }
        });

        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recycler_main_taiben);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_main_taiben");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.recycler_main_taiben);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recycler_main_taiben");
        recyclerView2.setAdapter(this.taibenAdapter);

        // The empty layout shows while the adapter holds no records, including after the last one
        // is deleted.
        taibenAdapter.setEmptyView(R.layout.empty_my);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so that views from a destroyed hierarchy are not handed out after
        // the view is recreated.
        clearViews();
    }

    @RequiresApi(24)
    @Override
    protected void onAdDismissed() {
        // The action itself is posted to the top bar, so it runs on the UI thread after
        // super.onAdDismissed().
        super.onAdDismissed();
        ((QMUITopBarLayout) getCachedView(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                if (action != -1) {
                    switch (action) {
                        case 0:
                            ModifyTaibenActivity.Launcher.start(mContext);
                            break;
                        case 1:
                            // Actions 1 to 3 need a selected record and do nothing without one.
                            if (selectedTaiben != null) {
                                ModifyTaibenActivity.Launcher.startEdit(mActivity, selectedTaiben.getId());
                            }
                            break;
                        case 2:
                            if (selectedTaiben != null) {
                                // Posts a new SuspendData to SuspensionManager's LiveData, which
                                // reaches observers on the main thread, then opens the camera
                                // screen with the record id.
                                SuspensionManager.INSTANCE.getSuspendData().postValue(new SuspendData());
                                CameraActivity.Companion.start2(mContext, selectedTaiben.getId());
                            }
                            break;
                        case 3:
                            if (selectedTaiben != null) {
                                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
                                builder.setMessage("确定删除" + selectedTaiben.getTitle() + "？");
                                builder.addAction("取消", CancelListener.INSTANCE);
                                builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public final void onClick(QMUIDialog dialog, int i) {
                                        dialog.dismiss();
                                        // Deletes the record's TaibenFolderItemModel rows by
                                        // taibenId first, then the record itself, then removes the
                                        // long-pressed row from the adapter, so the list matches
                                        // the database without a reload.
                                        LitePal.deleteAll(TaibenFolderItemModel.class, "taibenId=?", String.valueOf(selectedTaiben.getId()));
                                        LitePal.delete(TaibenModel.class, selectedTaiben.getId());
                                        getTaibenAdapter(PrompterFrament.this).removeAt(selectedPosition);
                                    }
                                });
                                builder.show();
                            }
                            break;
                    }
                }
                // Reset after every dismissal, including ones where nothing ran, so a later
                // dismissal does not repeat the step.
                PrompterFrament.setAction(PrompterFrament.this, -1);
            }
        });
    }

    /**
     * EventBus delivers this on the main thread, so the adapter can be changed directly. The type
     * is matched by hash code and then by equals, so only the exact strings "Refresh" and "Create"
     * act, and any other type is ignored. "Create" also needs a nonzero id: that one record is
     * loaded, inserted at the top, and scrolled to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void doRefreshMainEvent(RefreshMainEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        String type = event.getType();
        switch (type.hashCode()) {
            case -1544869189:
                if (type.equals("Refresh")) {
                    this.taibenAdapter.setList(LitePal.order("id desc").find(TaibenModel.class));
                    return;
                }
                return;
            case 2026540316:
                if (type.equals("Create") && event.getId() != 0) {
                    TaibenModel findFirst = LitePal.find(TaibenModel.class, event.getId());
                    this.taibenAdapter.addData(0, findFirst);
                    ((RecyclerView) getCachedView(R.id.recycler_main_taiben)).scrollToPosition(0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static final int getSelectedPosition(PrompterFrament fragment) {
        return fragment.selectedPosition;
    }

    public static final void setSelectedPosition(PrompterFrament fragment, int i) {
        fragment.selectedPosition = i;
    }

    public static final void setAction(PrompterFrament fragment, int i) {
        fragment.action = i;
    }

    /**
     * Throws UninitializedPropertyAccessException under the name mTaibenAdapter if initContent has
     * not yet created the adapter. The throw null after it is never reached.
     */
    public static final TaibenAdapter getTaibenAdapter(PrompterFrament fragment) {
        TaibenAdapter taibenAdapter = fragment.taibenAdapter;
        if (taibenAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTaibenAdapter");
            throw null;
        }
        return taibenAdapter;
    }

    /**
     * Throws instead of returning null when no record is selected, so a caller must be sure a
     * record was chosen.
     */
    public static final TaibenModel getSelectedTaiben(PrompterFrament fragment) {
        TaibenModel taibenModel = fragment.selectedTaiben;
        if (taibenModel != null) {
            return taibenModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    public static final void setSelectedTaiben(PrompterFrament fragment, TaibenModel taibenModel) {
        fragment.selectedTaiben = taibenModel;
    }

    public static final FragmentActivity getHostActivity(PrompterFrament fragment) {
        return fragment.mActivity;
    }

    public static final Context getHostContext(PrompterFrament fragment) {
        return fragment.mContext;
    }

    public static final int getAction(PrompterFrament fragment) {
        return fragment.action;
    }

    /**
     * Only requests the launch ad; the pending action is carried out later in onAdDismissed.
     */
    public static final void refreshPage(PrompterFrament fragment) {
        fragment.showLaunchAd();
    }

    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Creates the map on first use, then looks up the id. On a miss it searches the fragment's
     * root view and caches the result. If getView() is null, it returns null without caching
     * anything. A null result from findViewById is also stored, but since get returns null for
     * that entry, the next call searches again.
     */
    public View getCachedView(int view) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(view));
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(view);
            this.viewCache.put(Integer.valueOf(view), cachedView);
        }
        return cachedView;
    }
}
