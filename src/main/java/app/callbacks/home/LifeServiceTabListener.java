/*
 * Tab listener for the life-service details screen that links each custom tab to the pager page at
 * the same position.
 */
package app.callbacks.home;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.solvetix.qing.R;
import com.solvetix.qing.databinding.ActivityLifeServiceDetailsBinding;
import com.solvetix.qing.ui.home.LifeServiceDetailsActivity;

/**
 * Shows the indicator under the selected day's tab only and moves the pager to that day.
 */
public class LifeServiceTabListener implements TabLayout.OnTabSelectedListener {
    public final LifeServiceDetailsActivity activity;

    public LifeServiceTabListener(LifeServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab must carry a custom view with a tabIndicator child, because both callbacks
        // look it up. The tab's position is used as the pager index, so tabs and pages must be in
        // the same order.
        tab.getCustomView().findViewById(R.id.tabIndicator).setVisibility(View.VISIBLE);
        ((ActivityLifeServiceDetailsBinding) activity.binding).viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.tabIndicator).setVisibility(View.GONE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
