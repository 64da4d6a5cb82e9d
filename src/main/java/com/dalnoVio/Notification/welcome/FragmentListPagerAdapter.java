package com.dalnoVio.Notification.welcome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.m;

import java.util.List;

/**
 * Serves a fixed fragment list to a pager; page count and order come from the list.
 */
public class FragmentListPagerAdapter extends m {
    List<Fragment> fragments;
    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> f) {
        super(fm);
        fragments = f;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
