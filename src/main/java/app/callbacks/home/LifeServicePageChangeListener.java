/*
 * Listener on the details pager that reacts only to page selection; scroll and state changes are
 * ignored.
 */
package app.callbacks.home;

import androidx.viewpager.widget.ViewPager;

import com.solvetix.qing.ui.home.LifeServiceDetailsActivity;

/**
 * Keeps the activity's selected index on the visible page.
 */
public class LifeServicePageChangeListener implements ViewPager.OnPageChangeListener {
    public final LifeServiceDetailsActivity activity;

    public LifeServicePageChangeListener(LifeServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Fires for swipes and for setCurrentItem calls alike, such as those from
        // LifeServiceTabListener, so the index follows both.
        activity.selectedIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
