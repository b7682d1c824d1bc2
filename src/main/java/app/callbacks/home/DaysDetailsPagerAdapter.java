/*
 * Serves the detail activity's fragment list as pager pages. Each page's title is the day text of
 * the matching entry in the activity's dates list.
 */
package app.callbacks.home;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvetix.qing.ui.home.DaysWeatherDetailsActivity;

public class DaysDetailsPagerAdapter extends FragmentPagerAdapter {
    public final DaysWeatherDetailsActivity activity;

    public DaysDetailsPagerAdapter(DaysWeatherDetailsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // fragments and dates must stay index-aligned, since the count comes from fragments alone
        // while titles are read from dates at the same position.
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return this.activity.dates.get(position).getDayText();
    }
}
