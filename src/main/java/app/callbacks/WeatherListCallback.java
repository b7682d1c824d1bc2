/*
 * Turns a daily-forecast JSON array into DayWeatherInfo objects for one city, stores the list in
 * the view model's dailyCache under the city key, and hands it to the DailyCallback. Entries that
 * are empty or parse to null are dropped one by one. A null array caches nothing and does not call
 * the callback, and onFailure does nothing.
 */
package app.callbacks;

import android.text.TextUtils;

import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.ui.MainActivityViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.net.request.ResponseCallback;
import app.weather.callback.DailyCallback;

import org.json.JSONArray;
import org.json.JSONException;
import common.util.JsonUtils;

public class WeatherListCallback implements ResponseCallback {

    public final MainActivityViewModel viewModel;
    public final DailyCallback callback;
    public final String cityKey;

    public WeatherListCallback(MainActivityViewModel viewModel, String city, DailyCallback callback) {
        this.viewModel = viewModel;
        this.cityKey = city;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        JSONArray jsonArray = (JSONArray) result;
        ArrayList<DayWeatherInfo> infoList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // An entry that throws JSONException is logged and skipped, and the rest of
                    // the array is still read.
                    if (!TextUtils.isEmpty(jsonArray.get(i).toString())) {
                        DayWeatherInfo dayWeatherInfo = JsonUtils.fromJson(jsonArray.get(i).toString(), DayWeatherInfo.class);
                        if (dayWeatherInfo != null) {
                            infoList.add(dayWeatherInfo);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Reuses the existing map, or starts one when there is none, so other cities' lists
            // are kept; a repeated city key replaces its older list before the map is written
            // back.
            HashMap<String, ArrayList<DayWeatherInfo>> cache = viewModel.dailyCache.getValue();
            if (cache == null) {
                cache = new HashMap<>();
            }
            cache.put(cityKey, infoList);
            viewModel.dailyCache.setValue(cache);
            callback.onDailyData(infoList);
        }
    }

    @Override
    public void onFailure(String code, String msg, String err) {
    }
}
