package app.callbacks.home;

import com.solvetix.qing.ui.home.HomeChildFragment;

import java.util.ArrayList;

/**
 * The tomorrow card's click: the same as the today card's, with tomorrow's position.
 */
public class DayWeatherClickListener2 extends DayWeatherClickListener {

    public DayWeatherClickListener2(HomeChildFragment fragment, ArrayList dayList, int position) {
        super(fragment, dayList, position);
    }
}
