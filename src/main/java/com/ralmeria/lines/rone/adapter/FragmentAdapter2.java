/*
 * Feeds a ViewPager2, hosted by a fragment, from a list of fragments supplied by the caller.
 */
package com.ralmeria.lines.rone.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralmeria.lines.rone.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter2 extends FragmentStateAdapter {

    private ArrayList<BaseFragment> fragments;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the already created instance at this position instead of building a new one, so
        // the list must hold one fragment per page.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    protected FragmentAdapter2(Fragment fragment, ArrayList<BaseFragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }
}
