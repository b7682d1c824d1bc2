/*
 * Handles the ad-report switch result during splash startup: it turns the switch into a config
 * value, saves it, then asks the server for the device location when no city is saved yet, or
 * otherwise goes straight to fetching the server config.
 */
package app.callbacks;

import android.text.TextUtils;

import com.svkj.lib_track.TrackManager;
import com.solvetix.qing.bean.MyAppServerConfigInfo;
import com.solvetix.qing.bean.ServerLocationInfo;
import com.solvetix.qing.ui.HomeSplashActivity;

import app.weather.net.ServerApi;
import app.weather.net.WeatherApiClient;

public class TrackSwitchCallback implements TrackManager.OnTrackSwitchCallback {

    public final HomeSplashActivity activity;

    public TrackSwitchCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String value, String extra) {
        System.out.println("获取广告上报开关s:"+value);
        System.out.println("获取广告上报开关s1:"+extra);

        //广告上报开关
        activity.mAppServerConfigInfo = new MyAppServerConfigInfo();

        // When value is empty, the value stored in TrackManager is used instead.
        if (TextUtils.isEmpty(value)) {
            value = TrackManager.getInstance().getSwitchValue();
        }

        // The stored value is inverted: any non-zero switch stores "0", while an empty or zero
        // switch stores "1"; for example "2" gives "0" and "" gives "1".
        if (!TextUtils.isEmpty(value) && !(Integer.parseInt(value) == 0)) {
            activity.mAppServerConfigInfo.setValue("0");
        } else {
            activity.mAppServerConfigInfo.setValue("1");
        }

        app.core.AppPrefs.setAppConfig(activity, activity.mAppServerConfigInfo);

        // With a null or empty city list, ServerLocationCallback saves the located city and then
        // runs the config fetch itself.
        if (app.core.AppPrefs.getMyCityList(activity) == null || app.core.AppPrefs.getMyCityList(activity).size() == 0) {
            ServerApi.enqueueParsed(WeatherApiClient.api().fetchLocationInfo(), new ServerLocationCallback(activity), ServerLocationInfo.class);
        } else {
            activity.fetchServerConfig();
        }
    }
}
