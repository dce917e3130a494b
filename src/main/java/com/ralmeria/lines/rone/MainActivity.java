package com.ralmeria.lines.rone;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmeria.lines.rone.ad.AdActivity;
import com.ralmeria.lines.rone.ad.AdConfig;
import com.ralmeria.lines.rone.ad.AdManager;
import com.ralmeria.lines.rone.base.BaseFragment;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.ralmeria.lines.rone.fragment.ArticleFrament;
import com.ralmeria.lines.rone.fragment.AudioFrament;
import com.ralmeria.lines.rone.fragment.PrompterFrament;
import com.ralmeria.lines.rone.fragment.SettingFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * Main screen of the app, built on AdActivity, which supplies the layout id and the initViews
 * hook. initViews fills a non-swipeable pager with four fragment pages, loads ads unless they are
 * disabled, and seeds the LitePal database with one TaibenModel record if none exists. Clicks on
 * the four tab images switch pages and swap icons so only the chosen tab shows its pressed image.
 * initViews relies on viewPager, the tabs and bannerView having been injected by the view binding
 * first.
 */
public class MainActivity extends AdActivity {
    private HashMap<Integer, Class<?>> pagerStyles = new HashMap<>();

    /**
     * Serves a fixed list: position equals list index, so page count is the list size.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> pageFragments;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            // Keeps the caller's list reference rather than a copy.
            pageFragments = fragments;
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }
    }

    @BindView(R.id.view_Pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tab1)
    ImageView tab1;
    @BindView(R.id.tab2)
    ImageView tab2;
    @BindView(R.id.tab3)
    ImageView tab3;
    @BindView(R.id.tab5)
    ImageView tab5;
    @BindView(R.id.banner)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // Fragments are attached before the banner so the pager is ready regardless of whether ads
        // are skipped.
        initFragments();
        setupBanner();

        // findFirst yields null only when the table is empty, so the sample record is written once
        // and not duplicated on later launches.
        TaibenModel firstBan = LitePal.findFirst(TaibenModel.class);
        if (firstBan == null) {
            // Two-digit month and day, then the hour on a 24-hour clock and the minutes.
            SimpleDateFormat format = new SimpleDateFormat("MMdd/HH:mm");
            long time = System.currentTimeMillis();
            // For example, 5 March at 14:07 formats as "0305/14:07".
            String format1 = format.format(time);
            TaibenModel ban = new TaibenModel();
            ban.setTime(format1);
            String str = "感情常常就是这样，哪怕只是刹那的相遇相知，瞬间的心暖心动，也值得人用一生去回忆和追逐，用一世去保护和守候。";
            ban.setContent(str);
            ban.save();
        }
    }

    /**
     * Resets all four tabs to their normal icons before setting the pressed icon; reversing the
     * order would overwrite the selection.
     */
    private void updateTabIcons(ImageView tabSelectedIcon, int popimg) {
        tab1.setImageResource(R.drawable.ic_action_add);
        tab2.setImageResource(R.drawable.ic_recv);
        tab3.setImageResource(R.drawable.ic_article);
        tab5.setImageResource(R.drawable.ic_settings);
        tabSelectedIcon.setImageResource(popimg);
    }

    /**
     * Insertion order fixes the page indices used in onClick: 0 article, 1 audio, 2 prompter, 3
     * settings.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new ArticleFrament());
        fragments.add(new AudioFrament());
        fragments.add(new PrompterFrament());
        fragments.add(new SettingFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With swiping off, pages change only through the tabs, which keeps the icons in step with
        // the visible page.
        viewPager.setSwipeable(false);
    }

    private void setupBanner() {
        // Disabled ads skip both the full-screen video preload and the banner.
        if (AdConfig.adsDisabled) {
            return;
        }
        // Only scene 2 preloads a full-screen video; the banner is shown in every enabled case.
        if (AdConfig.adScene == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.loadFullScreenVideo(false);
        }
        showBannerAd(bannerView);
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                // Passing false switches pages without the smooth scroll animation.
                viewPager.setCurrentItem(0, false);
                updateTabIcons(tab1, R.drawable.ic_action_pressed);
                break;
            case R.id.tab2:
                viewPager.setCurrentItem(1, false);
                updateTabIcons(tab2, R.drawable.ic_recv_pressed);
                break;
            case R.id.tab3:
                viewPager.setCurrentItem(2, false);
                updateTabIcons(tab3, R.drawable.ic_message_pressed);
                break;
            // There is no tab4 id; tab5 drives the fourth page at index 3.
            case R.id.tab5:
                viewPager.setCurrentItem(3, false);
                updateTabIcons(tab5, R.drawable.ic_setting_pressed);
                break;
        }
    }
}
