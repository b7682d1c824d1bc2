/*
 * Takes the result of the OAID lookup on the splash screen: on success the id goes into
 * MyApplication.oaid, which the request headers later read, and in both outcomes the ad-report
 * switch callback is registered so startup carries on.
 */
package app.callbacks;

import com.svkj.lib_track.TrackManager;
import com.solvetix.qing.MyApplication;
import com.solvetix.qing.ui.HomeSplashActivity;

public class OaidCallback implements n.f.b.a.c_2 {

    public final HomeSplashActivity activity;

    public OaidCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOAIDGetComplete(String oaid) {
        System.out.println("获取OAID");
        MyApplication.oaid = oaid;
        //广告上报开关
        TrackManager.getInstance().setTrackSwitchCallback(new TrackSwitchCallback(activity));
    }

    @Override
    public void onOAIDGetError(Exception e) {
        //广告上报开关
        TrackManager.getInstance().setTrackSwitchCallback(new TrackSwitchCallback(activity));
    }
}
