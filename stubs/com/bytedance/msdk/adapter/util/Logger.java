// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): its logger.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
