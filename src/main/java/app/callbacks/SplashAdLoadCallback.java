/*
 * Reacts to splash-ad loading for the splash activity. A failed load uses up one unit of the
 * activity's splashCountdown and retries while any remain, otherwise it moves on to the main
 * activity. A successful load shows the ad in the splash container, attaches a MinWindowController
 * to the first view the ad placed there, and records whether the ad's network id is 6.
 */
package app.callbacks;

import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.solvetix.qing.ui.HomeSplashActivity;

public class SplashAdLoadCallback implements GMSplashAdLoadCallback {


    public final HomeSplashActivity activity;

    public SplashAdLoadCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadTimeout() {
        // Only logs; retrying and moving to the main activity happen in onSplashAdLoadFail.
        Log.e(HomeSplashActivity.TAG, "load splash ad onAdLoadTimeout ");
    }

    @Override
    public void onSplashAdLoadFail(AdError adError) {
        Log.d(HomeSplashActivity.TAG, adError.message);
        // Loading counts as finished even when it failed.
        activity.mHasLoaded = true;
        Log.e(HomeSplashActivity.TAG, "load splash ad error : " + adError.code + ", " + adError.message);
        // Retry budget: starting from 3, the first two failures leave 2 and 1 and reload, and the
        // third reaches 0 and opens the main activity, so three loads are made in all.
        activity.splashCountdown--;
        if (activity.splashCountdown > 0) {
            HomeSplashActivity.loadSplashAd(activity);
        } else {
            Log.v("mTAG_AD", "goToMainActivity from onSplashAdLoadFail");
            activity.goToMainActivity();
        }

        if (activity.splashAd != null) {
            Log.d(HomeSplashActivity.TAG, "ad load infos: " + activity.splashAd.getAdLoadInfoList().toString());
        }
    }

    @Override
    public void onSplashAdLoadSuccess() {
        if (activity.splashAd != null) {
            if (activity.splashAd.getAdNetworkPlatformId() == 9) {
                Log.e(HomeSplashActivity.TAG, "GMNetworkPlatformConst.SDK_NAME_KLEVIN");
            }
            activity.splashAd.showAd(activity.mSplashContainer);

            GMSplashAd splashAd = activity.splashAd;
            ViewGroup splashContainer = activity.mSplashContainer;
            // The float window is wired only once the ad has put a view into the container; that
            // first child is what the controller handles.
            if (splashAd != null && splashContainer != null && splashContainer.getChildCount() > 0) {
                splashAd.setMinWindowListener(activity.minWindowController = activity.new MinWindowController(activity, splashAd, splashContainer.getChildAt(0), false));
            }
            activity.mIsBaiduSplashAd = activity.splashAd.getAdNetworkPlatformId() == 6;
            Log.e(HomeSplashActivity.TAG, "adNetworkPlatformId: " + activity.splashAd.getAdNetworkPlatformId()
                    + "   adNetworkRitId：" + activity.splashAd.getAdNetworkRitId()
                    + "   preEcpm: " + activity.splashAd.getPreEcpm());
            Log.d(HomeSplashActivity.TAG, "ad load infos: " + activity.splashAd.getAdLoadInfoList());
        }
        Log.e(HomeSplashActivity.TAG, "load splash ad success ");
    }
}
