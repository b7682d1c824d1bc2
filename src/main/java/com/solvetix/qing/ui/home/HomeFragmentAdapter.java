/*
 * Pager adapter whose pages are the HomeChildFragment instances HomeFragment puts in its public
 * list; it reports 0 pages while that list is null.
 */
package com.solvetix.qing.ui.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {
    public ArrayList<HomeChildFragment> childFragments;

    public HomeFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return childFragments == null ? 0 : childFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance rather than creating a new one, so the list must be set
        // whenever getCount is above 0.
        return childFragments.get(position);
    }
}
