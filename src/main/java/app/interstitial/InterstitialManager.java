/*
 * Decides whether an interstitial may be requested, then wires InterstitialListener and
 * InterstitialLoadCallback to itself and starts the request. Each refusal before the slot id is
 * stored reports onComplete to listener. The once-per-activity refusal for the slot id checked
 * below returns without notifying it.
 */
package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.solvetix.qing.MyApplication;
import com.solvetix.qing.bean.MyAppServerConfigInfo;

import java.util.HashMap;

import app.core.AppPrefs;
import app.core.WeatherUtils;
import app.weather.callback.ApiCallback;

public class InterstitialManager {
    public Context context;
    public InterstitialRequest request;
    public MyAppServerConfigInfo config;
    public String slotId;

    public boolean loading = false;

    public ApiCallback listener;
    public GMInterstitialFullAdListener adListener;

    public InterstitialManager(Context context) {
        this.context = context;
        // Falls back to a default config object, so later checks never see a null config.
        config = AppPrefs.getAppConfig(context);
        if (config == null) {
            config = new MyAppServerConfigInfo();
        }
    }


    public void loadInterstitial(String slotId) {

        System.out.println("是否为老用户==========" + WeatherUtils.isInstalledBeforeCutoff());

        // Refused if the server config disallows it, the member status is "1", or an interstitial
        // was shown less than 60000 ms ago. With no stored time, the default 0 makes the gap
        // large.
        if (!config.canShowInnerAD() || "1".equals(MyApplication.getUserInfo().getMemberStatus()) ||
                System.currentTimeMillis() - context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getLong("LastInnerTime", 0) < 60000

        ) {
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }


        // Installs after the cutoff need at least 2 launches first, so a count of 1 is refused.
        if (!WeatherUtils.isInstalledBeforeCutoff() && AppPrefs.getAppLauncherCount(context) < 2) {
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }

        this.slotId = slotId;

        long l = AppPrefs.getAppLauncherCount(context);
        System.out.println("是否为老用户==========加载插屏" + l);

        if ("102567426".equals(this.slotId)) {

            if (MyApplication.innerAdShownActivities != null && MyApplication.innerAdShownActivities.containsKey(((Activity) context).getLocalClassName())) {
                Log.v("mTAG_AD", "not allow load inner ad: " + slotId + " | 该activity已经弹出过插屏");
                return;
            }
        }


        Log.v("mTAG_AD", "allow load inner ad: " + slotId);

        if ("102567426".equals(this.slotId)) {
            String localClassName = ((Activity) context).getLocalClassName();
            // 记录该activity已加载过插屏
            if (MyApplication.innerAdShownActivities == null) {
                MyApplication.innerAdShownActivities = new HashMap<>();
            }
            // Recorded before the load starts, so a repeat call from this activity is refused by
            // the check above.
            MyApplication.innerAdShownActivities.put(localClassName, true);

        }

        // Must exist before the request, because the load callback binds owner.adListener once the
        // ad is ready.
        adListener = new InterstitialListener(this);

        request = new InterstitialRequest((Activity) context, slotId, new InterstitialLoadCallback(this));
    }
}
