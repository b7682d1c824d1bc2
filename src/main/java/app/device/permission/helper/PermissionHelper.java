/*
 * Starts the runtime permission request and then at once reports an OAID failure to the caller.
 */
package app.device.permission.helper;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the runtime permissions the app uses (location for the city, phone state for the
 * device id) with request code 0, which the activity's onRequestPermissionsResult answers, and
 * reports the device's OAID to the callback.
 */
public class PermissionHelper {

    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    public static void request(Activity activity, n.f.b.a.c_2 callback) {
        // requestPermissions returns before the user answers, so the error reaches the callback
        // while the dialog may still be showing. The grant itself is never awaited here.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
        // The OAID comes from a phone maker's identifier service; this build knows of none.
        callback.onOAIDGetError(new UnsupportedOperationException("no OAID provider"));
    }
}
