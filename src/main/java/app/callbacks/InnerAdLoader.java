/*
 * Runnable that, each time it runs, logs and starts loading an interstitial ad for one fixed ad id
 * through a new InterstitialManager bound to the main activity.
 */
package app.callbacks;

import android.util.Log;

import com.solvetix.qing.ui.MainActivity;

import app.interstitial.InterstitialManager;

public class InnerAdLoader implements Runnable {

    public final MainActivity activity;

    public InnerAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.v("mTAG_AD", "need load inner ad: " + "102567426");
        InterstitialManager interstitialManager = new InterstitialManager(activity);
        interstitialManager.loadInterstitial("102567426");
    }
}
