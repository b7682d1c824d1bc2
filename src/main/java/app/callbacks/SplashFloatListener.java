/*
 * AdWindowListener that holds a reference to a splash MinWindowController and adds no behaviour of
 * its own.
 */
package app.callbacks;

import com.solvetix.qing.ui.HomeSplashActivity;

import app.interstitial.window.AdWindowListener;

public class SplashFloatListener implements AdWindowListener {

    public final HomeSplashActivity.MinWindowController listener;

    public SplashFloatListener(HomeSplashActivity.MinWindowController listener) {
        this.listener = listener;
    }
}
