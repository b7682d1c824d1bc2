/*
 * Constructing Launch starts the backend replacement and redirects the API clients to it. The
 * static helpers then open the launcher activity, follow the splash to MainActivity, and wait on
 * the main looper for asynchronous work. Construct Launch before calling splash or main.
 */
package com.solvetix.qing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvetix.qing.ui.HomeSplashActivity;
import com.solvetix.qing.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.weather.net.UserApiClient;
import app.weather.net.WeatherApiClient;
import server.BackendServer;

/** Starts the app as its launcher does, against the backend replacement: the way in of the start command and the tests. */
public class Launch {
    public final BackendServer server;

    /** Starts the backend replacement and points the setting qing.baseUrl at it. */
    public Launch() throws IOException {
        // Port 0 lets the system pick a free port, and stubs/server is resolved against the
        // working directory.
        server = BackendServer.start(0, new File("stubs/server"));
        System.setProperty("qing.baseUrl", server.baseUrl());
        WeatherApiClient.instance.reset();
        UserApiClient.instance.reset();
    }

    /** Runs the main looper 30 ms at a time, letting the network's replies arrive, until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 600 rounds of 30 ms of looper time plus a 10 ms real sleep, about six seconds
        // of wall time, before failing with "timed out".
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Opens the launcher's activity. */
    public static HomeSplashActivity splash() throws ClassNotFoundException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.solvetix.qing");
        // Finds the launcher activity by resolving a MAIN/LAUNCHER intent in this package, as a
        // home screen would, instead of naming the class.
        Class<?> activity = Class.forName(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        // setup drives the activity through creation to resumed, and asSubclass throws if the
        // resolved class is not a HomeSplashActivity.
        return (HomeSplashActivity) Robolectric.buildActivity(activity.asSubclass(HomeSplashActivity.class), launch).setup().get();
    }

    /** Runs the splash until it starts MainActivity (passing by the permission request), then starts that. */
    public static ActivityController<MainActivity> main(HomeSplashActivity splash) throws InterruptedException {
        ShadowActivity shadow = shadowOf(splash);
        // A one-element array lets the lambda keep the intent it found for use after await
        // returns.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes intents one by one, so those without a component, such
        // as the permission request, are skipped until one naming an activity appears.
        await(() -> (next[0] = shadow.getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }
}
