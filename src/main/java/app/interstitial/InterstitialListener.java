/*
 * Reacts to lifecycle events of a shown interstitial for an InterstitialManager, reading its
 * slotId, context, request and listener. Show and click report the eCPM of the ad held by the
 * manager's loader, and a show also stores the time that the manager's one-minute gate reads. A
 * close ends the flow with onComplete, while a show failure or video error ends it with onError.
 * For the slot id compared below, each of these endings also calls WeatherUtils.removeFromCache
 * with the activity's class name.
 */
package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.core.WeatherUtils;
import common.util.JsonUtils;
import app.weather.net.ServerApi;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

public class InterstitialListener implements GMInterstitialFullAdListener {
    /**
     * Shared with InterstitialLoadCallback; its context must be an Activity, because several
     * handlers cast it.
     */
    public final InterstitialManager owner;

    public InterstitialListener(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLeftApplication() {
        Log.d("mTAG_AD_Wallpaper", "onAdLeftApplication");
    }

    @Override
    public void onAdOpened() {
        Log.d("mTAG_AD_Wallpaper", "onAdOpened");
    }

    @Override
    public void onInterstitialFullClick() {
        Log.d("mTAG_AD_Wallpaper", "onInterstitialFullClick");
        // eCPM reporting is skipped unless the request and its loader exist; the log line above
        // still runs.
        if (owner.request != null && owner.request.loader != null) {
            GMInterstitialFullAd mTTFullVideoAd = owner.request.loader.ad;
            owner.request.loader.logEcpm();

            if (mTTFullVideoAd != null) {
                //此方法会获取有关广告网络平台的广告细节信息,某些广告网络可能返回结果不存在。
                final GMAdEcpmInfo bestEcpm = mTTFullVideoAd.getShowEcpm();
                // A null show eCPM ends the method after logEcpm has already run, so only the
                // reporting call is skipped.
                if (bestEcpm == null) {
                    return;
                }
                bestEcpm.getPreEcpm();
                // Same report as on show, except that the last argument is 1 here and 0 there.
                JsonUtils.reportAdEcpm(null, bestEcpm, 4, 1);

            }

        }
    }

    @Override
    public void onInterstitialFullClosed() {
        Log.d("mTAG_AD_Wallpaper", "onInterstitialFullClosed");

        if ("102567426".equals(owner.slotId)) {
            // Same class name that InterstitialManager stored before loading for this slot.
            WeatherUtils.removeFromCache(((Activity) owner.context).getLocalClassName());
        }


        if (owner.listener != null) {
            // A normal close reports completion, not an error, so the caller continues its flow.
            owner.listener.onComplete();
        }
    }

    @Override
    public void onInterstitialFullShow() {
        Log.d("AD_INner", "onInterstitialFullShow");
        ServerApi.initAdInfo(4);
        JsonUtils.reportAdEvent((Activity) owner.context,2);

        // 记录成功展示插屏广告的时间戳
        owner.context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putLong("LastInnerTime", System.currentTimeMillis()).commit();

        if (owner.request != null && owner.request.loader != null) {
            GMInterstitialFullAd mTTFullVideoAd = owner.request.loader.ad;
            owner.request.loader.logEcpm();

            if (mTTFullVideoAd != null) {
                //此方法会获取有关广告网络平台的广告细节信息,某些广告网络可能返回结果不存在。
                final GMAdEcpmInfo bestEcpm = mTTFullVideoAd.getShowEcpm();
                if (bestEcpm == null) {
                    return;
                }
                bestEcpm.getPreEcpm();
                JsonUtils.reportAdEcpm(null, bestEcpm, 4, 0);
            }
        }
    }

    @Override
    public void onInterstitialFullShowFail(@NonNull AdError adError) {
        Log.d("mTAG_AD_Wallpaper", "onInterstitialFullShowFail");

        if ("102567426".equals(owner.slotId)) {
            WeatherUtils.removeFromCache(((Activity) owner.context).getLocalClassName());
        }


        if (owner.listener != null) {
            // A show failure reports only onError, and the caller gets no onComplete from this
            // path.
            owner.listener.onError();
        }
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
        Log.d("mTAG_AD_Wallpaper", "onRewardVerify");
    }

    @Override
    public void onSkippedVideo() {
        Log.d("mTAG_AD_Wallpaper", "onSkippedVideo");
    }

    @Override
    public void onVideoComplete() {
        Log.d("mTAG_AD_Wallpaper", "onVideoComplete");
    }

    @Override
    public void onVideoError() {
        Log.d("mTAG_AD_Wallpaper", "onVideoError");

        if ("102567426".equals(owner.slotId)) {
            WeatherUtils.removeFromCache(((Activity) owner.context).getLocalClassName());
        }


        if (owner.listener != null) {
            owner.listener.onError();
        }
    }
}
