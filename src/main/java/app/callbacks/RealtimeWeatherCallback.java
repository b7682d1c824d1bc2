/*
 * Receives one city's realtime weather reply, stores it in the shared view model's cache under
 * that city, then forwards the same result to the caller's callback.
 */
package app.callbacks;

import app.net.request.ResponseCallback;
import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.ui.MainActivityViewModel;

import java.util.HashMap;

/**
 * Caches realtime data for one city in the view model under cityKey and passes it to callback. Null
 * data and failures produce no callback.
 */
public class RealtimeWeatherCallback implements ResponseCallback {
    public final MainActivityViewModel viewModel;
    public final String cityKey;
    public final app.weather.callback.RealtimeCallback callback;

    public RealtimeWeatherCallback(MainActivityViewModel viewModel, String cityKey, app.weather.callback.RealtimeCallback callback) {
        this.viewModel = viewModel;
        this.cityKey = cityKey;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        RealtimeResultData result = (RealtimeResultData) data;
        if (result != null) {
            // Each reply publishes a fresh map with one entry, so observers of realtimeCache see
            // only the latest city and never a list of earlier ones.
            HashMap<String, RealtimeResultData> map = new HashMap<>();
            map.put(cityKey, result);
            viewModel.realtimeCache.setValue(map);
            // The cache is written before the callback runs, so code reached from the callback can
            // already read it.
            callback.onRealtimeData(result);
        }
    }

    @Override
    public void onFailure(String result, String code, String msg) {
    }
}
