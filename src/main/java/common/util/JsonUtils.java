package common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.core.GsonHelper;

/**
 * The app's shared helpers: JSON through GsonHelper's Gson, toasts, screen sizes, the network
 * state, switches kept in the "JUZHEN_Account_DATA" preferences and the ad reports.
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return GsonHelper.getInstance().getGson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GsonHelper.getInstance().getGson().fromJson(json, cls);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The Mine screen writes these two switches under the same keys.
    public static boolean getVoiceSwitch(Context context) {
        return context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("voiceSwitch", true);
    }

    public static boolean getVibrateSwitch(Context context) {
        return context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("vibrateSwitch", true);
    }

    // The widgets and AppPrefs.setAppWidgetLive keep this flag.
    public static boolean isWidgetAdded(Context context) {
        return context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("appWidgetLive", false);
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Ad reports: the ad SDK is a stand-in here, so each report is a log line. ecpmInfo is the
     * SDK's GMAdEcpmInfo; adType is 0 for splash and 4 for interstitial; isClick is 1 for a click
     * and 0 for a show; adView is the splash container, or null.
     */
    public static void reportAdEcpm(View adView, Object ecpmInfo, int adType, int isClick) {
        Log.d("AdReport", "ecpm " + ecpmInfo + " adType=" + adType + " click=" + isClick);
    }

    public static void reportAdEvent(Context context, int event) {
        Log.d("AdReport", "event " + event);
    }

    // 1 while a second splash round still follows, else 0.
    public static void setSplashShown(Context context, int shown) {
        context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putInt("splashShown", shown).apply();
    }
}
