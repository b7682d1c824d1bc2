/*
 * Turns a successful reply into a list of HourWeatherInfo and publishes it with setValue, which
 * LiveData allows only on the main thread.
 */
package app.weather.core.ui.airquality;

import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.ui.airquality.AirQualityViewModel;

import java.util.ArrayList;

import org.json.JSONArray;

import app.net.request.ResponseCallback;
import common.util.JsonUtils;

/**
 * Parses the caiyun/manyHours reply (delivered on the main thread) into the view model's
 * hourlyForecast. Failures leave the list as it was.
 */
public class HourlyForecastCallback implements ResponseCallback {
    public final AirQualityViewModel viewModel;

    public HourlyForecastCallback(AirQualityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        JSONArray array = (JSONArray) result;
        ArrayList<HourWeatherInfo> hours = new ArrayList<>();
        // A null result skips the loop, so the view model gets an empty list instead of keeping
        // the old one. A result that is not a JSONArray throws ClassCastException at the cast
        // above.
        for (int i = 0; array != null && i < array.length(); i++) {
            hours.add(JsonUtils.fromJson(array.optString(i), HourWeatherInfo.class));
        }
        viewModel.hourlyForecast.setValue(hours);
    }

    @Override
    public void onFailure(String code, String msg, String err) {
    }
}
