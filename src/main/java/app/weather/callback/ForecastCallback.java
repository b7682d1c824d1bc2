/*
 * Delivers a list of DayHourWeatherData once the forecast is ready.
 */
package app.weather.callback;

import com.solvetix.qing.bean.DayHourWeatherData;

import java.util.ArrayList;

public interface ForecastCallback {

    void onForecastDataWhenReady(ArrayList<DayHourWeatherData> dayWeatherList);

}
