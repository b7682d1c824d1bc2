/*
 * Creates the loader for one interstitial slot and starts loading it, or defers the load until the
 * mediation SDK's config is ready.
 */
package app.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * One interstitial request: loads the slot at once when the ad config is ready, otherwise when it
 * becomes ready.
 */
public class InterstitialRequest {
    public InterstitialAdLoader loader;

    public InterstitialRequest(Activity activity, String slotId, GMInterstitialFullAdLoadCallback callback) {
        loader = new InterstitialAdLoader(activity, callback);
        loader.slotId = slotId;
        // The config state is checked only once. If the config finishes after this check, only the
        // registered callback can start the load.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loader.loadAd(slotId);
        } else {
            GMMediationAdSdk.registerConfigCallback(loader.configCallback);
        }
    }
}
