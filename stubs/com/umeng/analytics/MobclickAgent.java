// Stand-in for Umeng analytics (an analytics service, not rebuilt here): events go nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
    }
}
