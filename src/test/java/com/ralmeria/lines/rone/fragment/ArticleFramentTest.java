/*
 * Checks that tapping a row of the first pager page copies that row's title to the clipboard. With
 * ads on, the first copy waits until the launch ad dialog is closed. The fragment is taken from
 * the ViewPager's FragmentPagerAdapter at index 0. Its rows are compared with
 * ArticleModel.getData(), which here yields 43 entries.
 */
package com.ralmeria.lines.rone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralmeria.lines.rone.MainActivity;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.TestSupport;
import com.ralmeria.lines.rone.entity.ArticleModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleFramentTest {

    @Test
    public void tappedRowTitleIsCopiedOnceTheLaunchAdIsDismissed() {
        TestSupport.adsOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-thread work so the pager's fragment and its list are laid out before
        // view holders are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ArticleFrament page = (ArticleFrament) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_Pager)).getAdapter()).getItem(0);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        List<ArticleModel> data = ArticleModel.getData();
        assertEquals(43, page.recyclerView.getAdapter().getItemCount());
        View row = page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // A row shows the title, then title2 prefixed with "——", in that order.
        assertEquals(Arrays.asList(data.get(0).title, "——" + data.get(0).title2), TestSupport.texts(row));

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap alone copies nothing, because the copy is held back behind the ad dialog.
        assertFalse(clipboard.hasPrimaryClip());
        TestSupport.clickInDialog("关闭");
        assertEquals(data.get(0).title, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());

        // A second launch ad within 30 s is skipped, so the copy follows the tap at once.
        page.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(data.get(2).title, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
