/*
 * Backs a ViewPager with a fixed list of BaseFragments and a parallel list of titles.
 */
package com.yc.dwf720.view.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.yc.dwf720.controller.BaseFragment;

import java.util.List;

/**
 * Pages over the given fragments, each titled by the title at its index.
 */
public class ListFragmentAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;
    private final List<String> titles;

    /**
     * behavior goes to FragmentPagerAdapter unchanged. The lists are kept as given, and titles
     * needs at least as many entries as fragments or getPageTitle throws for the extra pages.
     */
    public ListFragmentAdapter(FragmentManager fm, int behavior, List<BaseFragment> fragments, List<String> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on each call, so the pager and callers such as the tests see
        // one object per page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
