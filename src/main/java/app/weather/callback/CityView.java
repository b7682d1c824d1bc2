/*
 * Contract for the city screen: drawer open and close, speaking text, showing a city or a date's
 * weather.
 */
package app.weather.callback;

import com.solvetix.qing.bean.MyCityInfo;

public interface CityView {

    void closeCityDrawer();
    void openCityDrawer();
    void speakMessage(String content);
    void showCity(MyCityInfo cityInfo);
    void showDaysWeather(String date);
}
