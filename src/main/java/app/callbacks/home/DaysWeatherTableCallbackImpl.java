/*
 * Row-click adapter for the days table that builds the fragment's DayClickCallback once and keeps
 * it as owner.
 */
package app.callbacks.home;

import com.solvetix.qing.adapter.HomeDaysWeatherTableAdapter;
import com.solvetix.qing.ui.home.HomeDaysWeatherFragment;

/**
 * The table's row-click listener: DaysTableClickListener hands the row's position to owner, which
 * sends that day's date to the host.
 */
public class DaysWeatherTableCallbackImpl implements HomeDaysWeatherTableAdapter.OnDayClickListener {
    public final HomeDaysWeatherFragment.DayClickCallback owner;

    public DaysWeatherTableCallbackImpl(HomeDaysWeatherFragment fragment) {
        // An inner-class instance, so the callback is bound to this particular fragment.
        this.owner = fragment.new DayClickCallback();
    }
}
