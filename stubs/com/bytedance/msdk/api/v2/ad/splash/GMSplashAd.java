// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): a splash ad whose every load
// fails, on the main thread, with an AdError.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

public class GMSplashAd {
    public GMSplashAd(Activity activity, String adUnitId) {
    }

    /**
     * Drops the listener, so unlike the SDK no splash event ever reaches it.
     */
    public void setAdSplashListener(GMSplashAdListener listener) {
    }

    public void setMinWindowListener(GMSplashMinWindowListener listener) {
    }

    public void loadAd(GMAdSlotSplash slot, PangleNetworkRequestInfo networkInfo, GMSplashAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSplashAdLoadFail(new AdError(-1, "ad service unavailable")));
    }

    /**
     * Adds nothing to container; the SDK shows the loaded ad there.
     */
    public void showAd(ViewGroup container) {
    }

    public boolean showWindowDirect(Rect rect, GMSplashMinWindowListener listener) {
        return false;
    }

    public int[] getMinWindowSize() {
        return null;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return null;
    }

    public String getPreEcpm() {
        return null;
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }

    public void destroy() {
    }
}
