/*
 * Keeps the day-weather fragment in step with its pager; only page selection is acted on, and
 * scroll callbacks are ignored.
 */
package app.callbacks.daysweather;

import androidx.viewpager.widget.ViewPager;

import com.solvetix.qing.ui.daysweather.DaysWeatherFragment;

public class DaysWeatherPageListener implements ViewPager.OnPageChangeListener {

    public final DaysWeatherFragment fragment;

    public DaysWeatherPageListener(DaysWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position must be valid for both dayWeatherList and the tab strip. The selected day's
        // date becomes dateTime, the matching tab is selected, selectedIndex is recorded, and the
        // sky animation replays.
        this.fragment.dateTime = fragment.dayWeatherList.get(position).getDate();
        this.fragment.binding.tabLayout.getTabAt(position).select();
        this.fragment.selectedIndex = position;
        fragment.playSkyconAnimation();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
