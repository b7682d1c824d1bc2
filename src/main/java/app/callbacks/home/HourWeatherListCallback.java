/*
 * Turns the hourly-forecast reply, which is a JSON array, into a list of HourWeatherInfo and
 * publishes that list to the page's view model.
 */
package app.callbacks.home;

import android.text.TextUtils;

import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.ui.home.HomeFragmentChildViewModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.net.request.ResponseCallback;
import common.util.JsonUtils;

/**
 * Parses a page's hourly forecast into its view model's hourlyLiveData. A null result and failures
 * leave it unchanged; blank or unparseable items are skipped.
 */
public class HourWeatherListCallback implements ResponseCallback {
    public final HomeFragmentChildViewModel viewModel;

    public HourWeatherListCallback(HomeFragmentChildViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        JSONArray result = (JSONArray) data;
        if (result == null) {
            return;
        }
        // A fresh list is built on every reply. Even when every item is skipped, the empty list is
        // still published and replaces the previous one.
        ArrayList<HourWeatherInfo> list = new ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            try {
                // Each element is parsed from its string form, and elements with blank text are
                // never handed to the parser.
                if (!TextUtils.isEmpty(result.get(i).toString())) {
                    HourWeatherInfo bean = JsonUtils.fromJson(result.get(i).toString(), HourWeatherInfo.class);
                    // A null from JsonUtils.fromJson is dropped, so the published list never holds
                    // null entries.
                    if (bean != null) {
                        list.add(bean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        viewModel.hourlyLiveData.setValue(list);
    }

    @Override
    public void onFailure(String code, String msg, String err) {
    }
}
