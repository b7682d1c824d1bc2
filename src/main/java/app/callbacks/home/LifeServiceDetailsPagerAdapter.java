/*
 * Pager adapter for the life-service details screen that reads its pages and their titles from the
 * activity on every call.
 */
package app.callbacks.home;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvetix.qing.ui.home.LifeServiceDetailsActivity;

/**
 * One page per entry in activity.childFragments, titled by the date of the day at that index.
 */
public class LifeServiceDetailsPagerAdapter extends FragmentPagerAdapter {
    public final LifeServiceDetailsActivity activity;

    public LifeServiceDetailsPagerAdapter(LifeServiceDetailsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count comes from childFragments while titles come from dailyInfos, so
        // dailyInfos needs at least as many entries as there are fragments.
        return activity.childFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the activity's own fragment instance for the position.
        return activity.childFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return activity.dailyInfos.get(position).getDate();
    }
}
