/*
 * Serves a fixed list of fragments to a ViewPager: the page count is the list size and each
 * position maps to the fragment at that index.
 */
package com.dalnoVio.Notification.welcome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    /**
     * The list is stored rather than copied, so later changes to it change what the pager sees.
     */
    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
