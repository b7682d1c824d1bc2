/*
 * Turns the daily-forecast reply, which is a JSON array, into a list of DayWeatherInfo and
 * publishes that list to the page's view model.
 */
package app.callbacks.home;

import android.text.TextUtils;

import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.ui.home.HomeFragmentChildViewModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.net.request.ResponseCallback;
import common.util.JsonUtils;

/**
 * Parses a page's daily forecast into its view model's dailyLiveData. A null result and failures
 * leave it unchanged; an entry that raises a JSONException is skipped.
 */
public class DayWeatherListCallback implements ResponseCallback {
    public final HomeFragmentChildViewModel viewModel;

    public DayWeatherListCallback(HomeFragmentChildViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        JSONArray jsonArray = (JSONArray) result;
        if (jsonArray == null) {
            return;
        }
        // A fresh list is built on every reply, so observers always receive a new object, and an
        // empty array publishes an empty list.
        ArrayList<DayWeatherInfo> infoList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Each element is parsed from its string form. An element whose text is blank is
                // skipped without parsing.
                if (!TextUtils.isEmpty(jsonArray.get(i).toString())) {
                    DayWeatherInfo dayWeatherInfo = JsonUtils.fromJson(jsonArray.get(i).toString(), DayWeatherInfo.class);
                    // A null from JsonUtils.fromJson is dropped, so the published list never holds
                    // null entries.
                    if (dayWeatherInfo != null) {
                        infoList.add(dayWeatherInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        viewModel.dailyLiveData.setValue(infoList);
    }

    @Override
    public void onFailure(String code, String msg, String err) {
    }
}
