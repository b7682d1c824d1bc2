// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): told when the config loads.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
