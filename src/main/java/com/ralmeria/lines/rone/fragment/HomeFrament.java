/*
 * Shows a three-column icon grid built from ResourceIds.getIconIds() and a make button. Tapping
 * either one records a position and requests a launch ad. When onAdDismissed runs, DmActivity2 is
 * started with a fixed text extra. A grid tap also adds its position as checkPos. The position is
 * then reset to -1.
 */
package com.ralmeria.lines.rone.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.util.ResourceIds;
import com.ralmeria.lines.rone.activity.DmActivity2;
import com.ralmeria.lines.rone.ad.AdFragment;
import com.ralmeria.lines.rone.adapter.HomeAdapter;
import com.ralmeria.lines.rone.decoration.GridSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeFrament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.make)
    QMUIAlphaImageButton make;
    private HomeAdapter adapter;
    /**
     * Position waiting for the ad to close: -1 means none, and 10 is the value set by the make
     * button.
     */
    private int selectedPosition = -1;
    private Intent launchIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initContent() {
        list1.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Spacing is given in dp and converted to pixels for the current screen density, to match
        // the three columns.
        list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 20), QMUIDisplayHelper.dp2px(mContext, 10)));

        adapter = new HomeAdapter(ResourceIds.getIconIds());
        list1.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        make.setOnClickListener(view -> onMakeClick(view));
    }

    private void onMakeClick(View view) {
        // Uses 10 as the make button's marker, so onAdDismissed starts DmActivity2 without a
        // checkPos extra.
        selectedPosition = 10;
        showLaunchAd();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        showLaunchAd();
    }

    @Override
    protected void onAdDismissed() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPosition != -1) {
                    // Any other position is passed on as checkPos; for example, a tap on the third
                    // icon sends 2.
                    switch (selectedPosition) {
                        case 10:
                            launchIntent = new Intent(mContext, DmActivity2.class);
                            launchIntent.putExtra("dmstr", "中国加油");
                            break;
                        default:
                            launchIntent = new Intent(mContext, DmActivity2.class);
                            launchIntent.putExtra("dmstr", "中国加油");
                            launchIntent.putExtra("checkPos", selectedPosition);
                            break;
                    }
                    startActivity(launchIntent);
                }
                // Reset after every dismissal, so an ad closed without a new tap starts nothing.
                selectedPosition = -1;
            }
        });
    }
}
