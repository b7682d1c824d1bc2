/*
 * Builds one interstitial ad request through the ad SDK and keeps the resulting ad object so
 * callers can read its shown eCPM afterwards. Each loadAd call replaces ad with a new instance and
 * sends load results to the callback given at construction. logEcpm reads whichever ad was created
 * last.
 */
package app.interstitial;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.solvetix.qing.MyApplication;
import com.solvetix.qing.R;

import java.util.HashMap;

/**
 * 插屏广告代码位展现管理类。
 */
public class InterstitialAdLoader {
    /**
     * Null until the first loadAd call; each later call overwrites it, so it refers only to the
     * most recent request.
     */
    public GMInterstitialFullAd ad;
    public GMInterstitialFullAdLoadCallback loadCallback;

    public Activity activity;

    public String slotId;

    /**
     * Reads the slotId field when the callback fires, not when it is created, so that field has to
     * be assigned before then.
     */
    public GMSettingConfigCallback configCallback = () -> loadAd(slotId);

    public InterstitialAdLoader(Activity activity, GMInterstitialFullAdLoadCallback callback) {
        this.activity = activity;
        this.loadCallback = callback;
    }

    public final void loadAd(String slotId) {
        ad = new GMInterstitialFullAd(activity, slotId);

        HashMap<String, String> customData = new HashMap<>();
        customData.put("gdt", "gdt custom data");

        //创建广告请求参数AdSlot
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f) // 音量
                .setUserID("user123") // 用户id
                .setCustomData(customData) //设置广告请求的额外参数
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setOrientation(2) // 设置广告期望视频的播放方向
                .setBidNotify(true) //是否开启bidding的结果回调
                .build();

        // Results arrive through loadCallback, not a return value, so readiness has to be checked
        // there before showing.
        ad.loadAd(adSlot, loadCallback);
    }


    /**
     * Logs the network rit id, network name and pre-eCPM of the shown ad. It returns silently when
     * no ad has been loaded or the SDK reports no show eCPM.
     */
    public void logEcpm() {
        if (ad == null) {
            return;
        }
        GMAdEcpmInfo bestEcpm = ad.getShowEcpm();
        if (bestEcpm == null) {
            return;
        }
        Logger.e("TAG", MyApplication.getAppContext().getResources().getString(R.string
                .gm_format_ecpminfo, bestEcpm.getAdNetworkRitId(), bestEcpm.getAdnName(), bestEcpm.getPreEcpm()));

    }

}
