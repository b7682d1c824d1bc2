/*
 * Serves the fragment's prebuilt child fragments as pages, each titled by the date of the matching
 * day. Item ids are offset for each adapter instance.
 */
package app.callbacks.daysweather;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvetix.qing.ui.daysweather.DaysWeatherFragment;

public class DaysWeatherPagerAdapter extends FragmentPagerAdapter {
    public final DaysWeatherFragment fragment;
    /** Adapters made so far: each rebuild's pages get item ids, and so fragment tags, of their own. */
    public static int built = 0;
    /**
     * Each new adapter takes the next counter value into the upper 32 bits, so ids from different
     * rebuilds never collide. For example, the third adapter built (counter 2) starts at 2 << 32 =
     * 8589934592, and its page 3 gets 8589934595.
     */
    public final long firstId = (long) built++ << 32;

    public DaysWeatherPagerAdapter(DaysWeatherFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Pages and titles come from childFragments and dayWeatherList at the same index, so the
        // two lists must stay aligned.
        return fragment.childFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return firstId + position;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.childFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return this.fragment.dayWeatherList.get(position).getDate();
    }
}
