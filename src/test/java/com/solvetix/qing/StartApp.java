/*
 * Runs the app once, from launch to its home screen, and saves two screenshots. Native graphics
 * mode lets views draw real pixels into a Bitmap.
 */
package com.solvetix.qing;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solvetix.qing.ui.HomeSplashActivity;
import com.solvetix.qing.ui.MainActivity;
import com.solvetix.qing.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): starts the app from its launcher with the backend replacement
 * running, agrees to the consent dialog, runs until MainActivity shows its home tab, and writes
 * target/consent.png and target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Launch launch = new Launch();
        HomeSplashActivity splash = Launch.splash();
        // The consent dialog is the latest dialog shown while the splash was set up.
        Dialog consent = ShadowDialog.getLatestDialog();
        png(splash.getWindow().getDecorView(), consent.getWindow().getDecorView(), "consent");
        // Agreeing must come before Launch.main, which waits for the splash to start MainActivity.
        consent.findViewById(R.id.btn2).performClick();
        MainActivity main = Launch.main(splash).get();
        // Waits until the home tab is current and its first child fragment's hours list has items,
        // so the weather reply has been applied before the screenshot.
        Launch.await(() -> main.currentFragment instanceof HomeFragment
                && ((HomeFragment) main.currentFragment).childFragments.get(0).hoursAdapter.getItemCount() > 0);
        png(main.getWindow().getDecorView(), null, "main");
        launch.server.stop();
    }

    /** Draws the screen, with the dialog's window centred over it, into target/NAME.png. */
    static void png(View screen, View dialog, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            // Shifts the dialog by half the size difference: for a 1080-pixel-wide screen and a
            // 900-pixel-wide dialog, it starts at x 90.
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // The target directory must already exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
