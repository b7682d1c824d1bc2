package app.callbacks.home;

import android.view.View;

import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.ui.home.HomeChildFragment;

import java.util.ArrayList;

public class DayWeatherClickListener implements View.OnClickListener {

    public final HomeChildFragment fragment;
    public final ArrayList<DayWeatherInfo> dayList;
    public final int position;

    public DayWeatherClickListener(HomeChildFragment fragment, ArrayList<DayWeatherInfo> dayList, int position) {
        this.fragment = fragment;
        this.dayList = dayList;
        this.position = position;
    }

    /**
     * The today and tomorrow cards' click: reports the date at the captured position to the
     * parent's callback.
     */
    @Override
    public void onClick(View view) {
        fragment.parentCallback.showDaysWeather(this.dayList.get(position).getDate());
    }
}
