package app.callbacks;

import app.net.request.ResponseCallback;
import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.ui.MainActivityViewModel;

import java.util.HashMap;

/**
 * Passes realtime data for one city straight to callback; viewModel is accepted but not kept. Null
 * data and failures produce no callback.
 */
public class RealtimeCallback implements ResponseCallback {
    public final String cityKey;
    public final app.weather.callback.RealtimeCallback callback;

    public RealtimeCallback(MainActivityViewModel viewModel, String cityKey, app.weather.callback.RealtimeCallback callback) {
        this.cityKey = cityKey;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        RealtimeResultData result = (RealtimeResultData) data;
        if (result != null) {
            HashMap<String, RealtimeResultData> map = new HashMap<>();
            map.put(cityKey, result);
            callback.onRealtimeData(result);
        }
    }

    @Override
    public void onFailure(String result, String code, String msg) {
    }
}
