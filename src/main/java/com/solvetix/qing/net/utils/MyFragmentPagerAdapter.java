/*
 * A FragmentPagerAdapter subclass that overrides the item, count and page-title hooks, and that
 * only subclasses or its own package can construct through the protected constructor.
 */
package com.solvetix.qing.net.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    protected MyFragmentPagerAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int position) {
        throw null;
    }

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        throw null;
    }
}
