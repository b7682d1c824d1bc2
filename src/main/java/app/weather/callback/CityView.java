package app.weather.callback;

import com.solvetix.qing.bean.MyCityInfo;

public interface CityView {

    void showLoading();
    void hideLoading();
    void showMessage(String content);
    void showCity(MyCityInfo cityInfo);
    void showCityName(String cityName);
}
