/*
 * Delivers one RealtimeResultData object with the current conditions.
 */
package app.weather.callback;

import com.solvetix.qing.bean.RealtimeResultData;

/** Realtime 当前天气*/
public interface RealtimeCallback {
    void onRealtimeData(RealtimeResultData data);
}
