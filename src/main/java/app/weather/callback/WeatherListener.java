/*
 * Registers one callback per weather kind, each later handed that kind's data; daily can also be
 * asked for a given city.
 */
package app.weather.callback;

import com.solvetix.qing.bean.MyCityInfo;

/** 天气接口回调数据*/
public interface WeatherListener {
    // Realtime 当前天气
    void onRealtime(RealtimeCallback callback);

    // 多小时天气
    void onHourly(HourlyCallback callback);

    /**
     * Takes the callback that receives forecast data as DayHourWeatherData lists.
     */
    void onForecast(ForecastCallback callback);

    // Daily 天气
    void onDaily(DailyCallback callback);

    // Daily 天气 of the given city
    void onDaily(MyCityInfo city, DailyCallback callback);


}
