// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): its config never loads, so
// the app goes on without ads.
package com.bytedance.msdk.api.v2;

public class GMMediationAdSdk {
    public static boolean configLoadSuccess() {
        return false;
    }

    /** The config never loads, so the callback is never called. */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
    }
}
