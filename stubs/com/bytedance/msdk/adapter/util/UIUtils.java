// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): its screen helper.
package com.bytedance.msdk.adapter.util;

import android.content.Context;

public class UIUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
