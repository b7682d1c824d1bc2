/*
 * Hands a list of hourly forecasts to its receiver in a single call.
 */
package app.weather.callback;

import com.solvetix.qing.bean.HourWeatherInfo;

import java.util.ArrayList;

public interface HourlyCallback {

    void onHourlyData(ArrayList<HourWeatherInfo> hourWeatherList);

}
