// Stand-in for the ad-report switch service com.svkj.lib_track (a service that can't be had
// here): it has no switch value, so it answers every callback, on the main thread, with none.
package com.svkj.lib_track;

import android.os.Handler;
import android.os.Looper;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public interface OnTrackSwitchCallback {
        void onFinish(String value, String extra);
    }

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void setTrackSwitchCallback(OnTrackSwitchCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFinish("", ""));
    }

    public String getSwitchValue() {
        return "";
    }
}
