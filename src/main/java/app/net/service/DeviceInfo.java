/*
 * Reads the device IMEI and the app's own version code, returning an empty string or 0 in place of
 * the listed failures.
 */
package app.net.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Device values sent with each request and with the login.
 */
public class DeviceInfo {

    /**
     * Empty when the system withholds the IMEI (no READ_PHONE_STATE grant, or Android 10 and
     * later), so callers fall back to the OAID or a random id.
     */
    public static String getImei(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // getDeviceId can return null, for example on a device without telephony. Turning null
            // into an empty string means callers only need to test for empty.
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the package yields 0 rather than an exception.
            return 0;
        }
    }
}
