/*
 * Receives daily weather as a list of DayWeatherInfo items.
 */
package app.weather.callback;

import com.solvetix.qing.bean.DayWeatherInfo;

import java.util.ArrayList;

/** Daily 天气*/
public interface DailyCallback {
    void onDailyData(ArrayList<DayWeatherInfo> dataList);
}
