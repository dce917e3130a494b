/*
 * Shows a banner ad and a vertical list of articles from ArticleModel.getData(). Tapping an item
 * stores it and requests a launch ad. When onAdDismissed runs, the stored item's title is copied
 * to the clipboard and the selection is cleared, so each tap copies at most once.
 */
package com.ralmeria.lines.rone.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralmeria.lines.rone.App;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.ad.AdFragment;
import com.ralmeria.lines.rone.adapter.ArticleAdapter;
import com.ralmeria.lines.rone.entity.ArticleModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleFrament extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv1)
    RecyclerView recyclerView;
    @BindView(R.id.fl)
    FrameLayout frameLayout;

    private ArticleAdapter adapter;
    /**
     * Item chosen by the last tap and held until the ad closes; null means nothing is pending.
     */
    private ArticleModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initContent() {
        showBannerAd(frameLayout);
        topBar.setTitle("首页");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArticleAdapter(ArticleModel.getData());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item from the fragment's adapter field through ArticleFrament.this,
                // because the listener's parameter of the same name hides that field here.
                selectedModel = (ArticleModel) ArticleFrament.this.adapter.getItem(position);
                showLaunchAd();
            }
        });
    }

    @Override
    protected void onAdDismissed() {
        topBar.post(new Runnable() {
            @Override
            public void run() {

                if (selectedModel != null) {
                    App.getInstance().copyToClipboard(selectedModel.title);
                }
                // Cleared even when already null, so a later dismissal without a new tap copies
                // nothing.
                selectedModel = null;
            }
        });
    }
}
