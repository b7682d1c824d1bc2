/*
 * Turns a successful reply into AirQualitySiteInfo rows and publishes them with postValue, since
 * LiveData's setValue would throw off the main thread.
 */
package app.weather.core.ui.airquality;

import com.solvetix.qing.bean.AirQualitySiteInfo;
import com.solvetix.qing.ui.airquality.AirQualityRankViewModel;

import java.util.ArrayList;

import org.json.JSONArray;

import app.net.request.ResponseCallback;
import common.util.JsonUtils;

/**
 * Parses the caiyun/airQualityRanking reply (delivered on OkHttp's thread) into the view model's
 * sites. Failures leave the list as it was.
 */
public class RankSitesCallback implements ResponseCallback {
    public final AirQualityRankViewModel viewModel;

    public RankSitesCallback(AirQualityRankViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        JSONArray array = (JSONArray) result;
        ArrayList<AirQualitySiteInfo> sites = new ArrayList<>();
        // A null result yields an empty list that replaces the old one. Each element is read with
        // optString and parsed from its JSON text.
        for (int i = 0; array != null && i < array.length(); i++) {
            sites.add(JsonUtils.fromJson(array.optString(i), AirQualitySiteInfo.class));
        }
        // postValue hands the list to the main thread later; if two replies post before it runs,
        // observers see only the last one.
        viewModel.sites.postValue(sites);
    }

    @Override
    public void onFailure(String code, String msg, String err) {
    }
}
