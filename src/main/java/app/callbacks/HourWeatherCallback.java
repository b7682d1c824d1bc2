/*
 * Parses each element of a successful JSON array response into an hourly weather bean. The
 * collected list is stored in the view model's hourlyCache under cityKey, in a newly built map
 * that replaces the previous value, and is then passed to the HourlyCallback. Failures are
 * ignored.
 */
package app.callbacks;

import android.text.TextUtils;

import app.net.request.ResponseCallback;
import app.weather.callback.HourlyCallback;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.ui.MainActivityViewModel;
import common.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class HourWeatherCallback implements ResponseCallback {
    public final MainActivityViewModel viewModel;
    public final String cityKey;
    public final HourlyCallback callback;

    public HourWeatherCallback(MainActivityViewModel viewModel, String cityKey, HourlyCallback callback) {
        this.viewModel = viewModel;
        this.cityKey = cityKey;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // A null array publishes nothing and calls nothing back; an empty array still publishes
        // and delivers an empty list.
        JSONArray result = (JSONArray) data;
        ArrayList<HourWeatherInfo> list = new ArrayList<>();
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                try {
                    // Empty elements, elements that parse to null and elements whose read throws
                    // JSONException are skipped individually; the exception is only printed.
                    if (!TextUtils.isEmpty(result.get(i).toString())) {
                        HourWeatherInfo bean = JsonUtils.fromJson(result.get(i).toString(), HourWeatherInfo.class);
                        if (bean != null) {
                            list.add(bean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            HashMap<String, ArrayList<HourWeatherInfo>> map = new HashMap<>();
            map.put(cityKey, list);
            viewModel.hourlyCache.setValue(map);
            callback.onHourlyData(list);
        }
    }

    @Override
    public void onFailure(String result, String code, String msg) {
    }
}
