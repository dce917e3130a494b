/*
 * Drives MainActivity's bottom tabs and its ad setup. The first test clicks each tab and checks
 * that the pager, its page fragment and the tab icons all follow the click. The second turns ads
 * on, checks the banner and opens the first article to see a dialog appear.
 */
package com.ralmeria.lines.rone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralmeria.lines.rone.ad.AdConfig;
import com.ralmeria.lines.rone.fragment.ArticleFrament;
import com.ralmeria.lines.rone.fragment.AudioFrament;
import com.ralmeria.lines.rone.fragment.PrompterFrament;
import com.ralmeria.lines.rone.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsPageAndMarksOnlyItsOwnIcon() {
        TestSupport.adsOff();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_Pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        Class<?>[] pages = {ArticleFrament.class, AudioFrament.class, PrompterFrament.class, SettingFragment.class};
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab5};
        int[] off = {R.drawable.ic_action_add, R.drawable.ic_recv, R.drawable.ic_article, R.drawable.ic_settings};
        int[] on = {R.drawable.ic_action_pressed, R.drawable.ic_recv_pressed, R.drawable.ic_message_pressed, R.drawable.ic_setting_pressed};
        assertEquals(4, adapter.getCount());
        // The order 3, 1, 2, 0 jumps between pages that are not neighbours and moves backwards as
        // well as forwards.
        for (int i : new int[]{3, 1, 2, 0}) {
            main.findViewById(tabs[i]).performClick();
            // Running the looper lets the page change and the fragment lifecycle work posted by
            // the click finish before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            // The resumed and visible checks can only pass if getItem returns the pager's own
            // instance rather than a new fragment.
            Fragment page = adapter.getItem(i);
            assertEquals(i, pager.getCurrentItem());
            assertSame(pages[i], page.getClass());
            assertTrue(page.isResumed() && page.getUserVisibleHint() && page.getView().getParent() == pager);
            for (int t = 0; t < tabs.length; t++) {
                ImageView tab = main.findViewById(tabs[t]);
                // Every tab is checked on each pass: only the clicked one shows its pressed
                // drawable, and the rest show their normal one.
                assertEquals(t == i ? on[t] : off[t], shadowOf(tab.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void withAdsOnTheBannerShowsAndScene2PreloadsAFullScreenVideo() {
        TestSupport.adsOn();
        // adsOn does not set the scene or the full-screen slot, so they are set here before the
        // activity is built.
        AdConfig.adScene = 2;
        AdConfig.setFullScreenSlotId("946000001");
        // Without a slot for loading on demand, only the preloaded video can show.
        AdConfig.setInterstitialSlotId("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One child means the banner view was added to its container.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());

        ViewPager pager = main.findViewById(R.id.view_Pager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv1);
        // The first row must already be laid out, or the view holder lookup returns null.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
