/*
 * Checks three adapters in one test, using an AboutActivity only as a fragment-manager host and a
 * view context. FragmentAdapter reports its page count and titles by index. FragmentAdapter2 hands
 * back the very fragment instances it was given. LoginMineAdapter binds a drawable resource id
 * into a row's ImageView.
 */
package com.ralmeria.lines.rone.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.activity.AboutActivity;
import com.ralmeria.lines.rone.base.BaseFragment;
import com.ralmeria.lines.rone.fragment.ArticleFrament;
import com.ralmeria.lines.rone.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    @Test
    public void pagerAdaptersServeTheirFragmentsAndTheImageRowShowsItsImage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ArrayList<BaseFragment> pages = new ArrayList<>(List.of(new SettingFragment(), new ArticleFrament()));
        FragmentAdapter pager = new FragmentAdapter(activity.getSupportFragmentManager(), pages, new ArrayList<>(List.of("设置", "台词")));
        assertEquals(2, pager.getCount());
        assertEquals("台词", pager.getPageTitle(1));
        Fragment host = new Fragment();
        // FragmentAdapter2 needs a host fragment. commitNow adds it synchronously, so the host is
        // attached before the adapter is built.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        FragmentAdapter2 pager2 = new FragmentAdapter2(host, pages);
        assertEquals(2, pager2.getItemCount());
        // assertSame requires the stored instance itself, not a new fragment created per call.
        assertSame(pages.get(1), pager2.createFragment(1));

        LoginMineAdapter rows = new LoginMineAdapter();
        rows.setList(new ArrayList<>(List.of(R.mipmap.delete)));
        // The RecyclerView serves only as the parent for onCreateViewHolder. The holder is created
        // and bound by hand rather than through layout.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BaseViewHolder row = rows.onCreateViewHolder(list, rows.getItemViewType(0));
        rows.onBindViewHolder(row, 0);
        ImageView image = row.getView(R.id.iv_image);
        // Robolectric's drawable shadow records the resource id it was loaded from, which allows
        // comparing against R.mipmap.delete.
        assertEquals(R.mipmap.delete, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
