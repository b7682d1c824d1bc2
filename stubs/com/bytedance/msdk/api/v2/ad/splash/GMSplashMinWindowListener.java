// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): splash small-window events.
package com.bytedance.msdk.api.v2.ad.splash;

public interface GMSplashMinWindowListener {
    void onMinWindowStart();

    void onMinWindowPlayFinish();
}
