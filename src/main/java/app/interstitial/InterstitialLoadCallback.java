/*
 * Handles the outcome of the request started by InterstitialManager. A ready ad is shown at once.
 * Any other outcome goes to the failure path, which notifies the manager's listener with onError.
 */
package app.interstitial;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

import app.core.WeatherUtils;

public class InterstitialLoadCallback implements GMInterstitialFullAdLoadCallback {
    public final InterstitialManager owner;

    public InterstitialLoadCallback(InterstitialManager manager) {
        this.owner = manager;
    }

    @Override
    public void onInterstitialFullAdLoad() {
        Log.e("mTAG_AD_Wallpaper", "load interaction ad success ! ");

        // If the ad is not ready, nothing is shown and it ends as a failed load does.
        if (owner.request != null && owner.request.loader.ad != null && owner.request.loader.ad.isReady()) {
            // 广告有效时绑定监听并展示
            GMInterstitialFullAd ad = owner.request.loader.ad;
            // Bound before showAd so that show, click and close events reach InterstitialListener.
            ad.setAdInterstitialFullListener(owner.adListener);
            ad.showAd((Activity) owner.context);
        } else {
            onInterstitialFullLoadFail(new AdError(-1, "ad not ready"));
        }
    }

    @Override
    public void onInterstitialFullCached() {
        Log.d("mTAG_AD_Wallpaper", "onFullVideoCached....缓存成功！");

    }

    @Override
    public void onInterstitialFullLoadFail(@NonNull AdError adError) {
        if (owner.listener != null) {
            owner.listener.onError();
        }

        if ("102567426".equals(owner.slotId)) {
            // Runs after the listener's onError, for the same slot id that InterstitialManager
            // checks.
            WeatherUtils.removeFromCache(((Activity) owner.context).getLocalClassName());
        }


        Log.e("mTAG_AD_Wallpaper", "load interaction ad error : " + adError.code + ", " + adError.message);

    }
}
