package app.callbacks.home;

import android.view.View;

import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.ui.home.HomeChildFragment;

import java.util.ArrayList;

public class DayWeatherClickListener implements View.OnClickListener {

    public final HomeChildFragment fragment;
    public final ArrayList dayList;
    public final int position;

    public DayWeatherClickListener(HomeChildFragment fragment, ArrayList dayList, int position) {
        this.fragment = fragment;
        this.dayList = dayList;
        this.position = position;
    }

    /**
     * dayList must hold DayWeatherInfo items. The click reports the date at the captured position
     * to the parent's callback.
     */
    @Override
    public void onClick(View view) {
        fragment.parentCallback.showDaysWeather(((DayWeatherInfo) this.dayList.get(position)).getDate());
    }
}
