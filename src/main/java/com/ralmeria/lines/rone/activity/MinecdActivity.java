/*
 * Lists templates in a one-column RecyclerView and opens DmActivity2 for the row the user taps.
 * initViews builds the rows from ResourceIds labels and starts loadSettings. On a worker thread,
 * loadSettings seeds the LitePal table from assets when no type-1 SettingsBean exists, then stores
 * the type-1 rows in settings. A tap records action 1 and the row position, then calls
 * showLaunchAd. The choice is acted on only in onAdClosed, which looks up that row's id by
 * position and passes it as "id".
 */
package com.ralmeria.lines.rone.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.util.ResourceIds;
import com.ralmeria.lines.rone.ad.AdActivity;
import com.ralmeria.lines.rone.adapter.HomeAdapter;
import com.ralmeria.lines.rone.entity.SettingsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

/**
 * 选择模板
 */
public final class MinecdActivity extends AdActivity {
    /**
     * Map from view id to the View found for it, created on first use by findViewCached.
     */
    private HashMap viewCache;

    /**
     * Type-1 template rows, empty until the loader thread replaces the list. onAdClosed indexes it
     * by the tapped adapter position, so its order has to line up with the adapter rows.
     */
    private List<? extends SettingsBean> settings = new ArrayList();

    /**
     * Set to 1 once a row has been tapped; at -1, onAdClosed does nothing beyond the superclass
     * call.
     */
    private int action = -1;

    /**
     * Adapter position of the last tapped row, -1 until a tap.
     */
    private int selectedPosition = -1;

    /**
    * @see AdActivity#getLayoutId
    */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_minecd;
    }

    /**
    * @see AdActivity#initViews()
    */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("模板");
// 给标题栏左侧的返回按钮添加了一个点击事件
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        // ------------------- 初始化 RecyclerView，展示模板列表 -------------------
        final HomeAdapter adapter = new HomeAdapter(ResourceIds.getLabelIds());

        RecyclerView rv = (RecyclerView)findViewCached(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        // A span count of 1 gives one item per row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 1));
        rv = (RecyclerView)findViewCached(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int item) {
                Intrinsics.checkNotNullParameter(quickAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                // Action and position are stored before the ad call because onAdClosed reads both.
                setAction(1);
                setSelectedPosition(item);
                proceedToNext(MinecdActivity.this);
            }
        });
        // ------------------------------------------------------------
        loadSettings();
        showAdsWithTwoBanners((FrameLayout)findViewCached(R.id.bannerView), (FrameLayout)findViewCached(R.id.bannerView2));
    }

    /**
     * @see AdActivity#onAdClosed()
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Only a prior tap sets action to 1. For example, tapping the third row gives
        // selectedPosition 2 and sends settings.get(2).getId() under "id".
        if (action == 1)  {
            AnkoInternals.internalStartActivity(this, DmActivity2.class, new Pair[]{TuplesKt.to("id", settings.get(selectedPosition).getId())});
            // Closing here takes this screen off the back stack once the template screen is
            // started.
            finish();
        }
    }


    /**
     * Caches findViewById results by id. A null result is stored, but because get then returns
     * null it is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public final void loadSettings() {
        showProgressDialog("加载中");
        final class LoadSettingsBlock extends Lambda implements Function0 {
            LoadSettingsBlock() {
                super(0);
            }

            public final void run() {
                // The five templates ship as data: saved from assets/templates.json on first use.
                if (LitePal.where(new String[]{"type = ?", "1"}).findFirst(SettingsBean.class) == null) {
                    try (Reader in = new InputStreamReader(getAssets().open("templates.json"), StandardCharsets.UTF_8)) {
                        for (SettingsBean bean : new Gson().fromJson(in, SettingsBean[].class)) {
                            bean.save();
                        }
                    } catch (IOException e) {
                        // A failure to open or read the asset is rethrown unchecked on the worker
                        // thread.
                        throw new IllegalStateException(e);
                    }
                }
                // The rows are queried again after any seeding, so first and later runs end the
                // same way.
                List list = LitePal.where(new String[]{"type = ?", "1"}).find(SettingsBean.class);
                Intrinsics.checkNotNullExpressionValue(list, "LitePal.where(\"type = ?\"\u2026SettingsBean::class.java)");
                setSettings(list);
                dismissLoading(MinecdActivity.this);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        // Kotlin's thread helper with start true, not a daemon, no class loader, no name and
        // priority -1, which leaves the default priority; the block starts at once on a new
        // thread.
        ThreadsKt.thread(true, false, null, null, -1, new LoadSettingsBlock());
    }

    public static final void proceedToNext(MinecdActivity activity) {
        activity.showLaunchAd();
    }

    public static final void dismissLoading(MinecdActivity activity) {
        activity.hideLoadingDialog();
    }

    public final void setSettings(List<? extends SettingsBean> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        settings = list;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public final void setAction(int value) {
        action = value;
    }

}
