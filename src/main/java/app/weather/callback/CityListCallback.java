package app.weather.callback;

import com.solvetix.qing.bean.HourWeatherInfo;

import java.util.ArrayList;

public interface CityListCallback {

    void onCityListData(ArrayList<HourWeatherInfo> hourWeatherList);

}
