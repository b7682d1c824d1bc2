/*
 * Page-change listener for the days-detail pager whose callbacks all do nothing; the activity
 * passed to the constructor is not kept.
 */
package app.callbacks.home;

import androidx.viewpager.widget.ViewPager;

import com.solvetix.qing.ui.home.DaysWeatherDetailsActivity;

public class DaysDetailsPageListener implements ViewPager.OnPageChangeListener {

    public DaysDetailsPageListener(DaysWeatherDetailsActivity activity) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
