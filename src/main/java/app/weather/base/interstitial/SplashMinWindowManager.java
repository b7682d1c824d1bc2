/*
 * One shared instance, built when the class loads, holds the floating window's state in public
 * fields. Some code fills them in and other code reads them, as MinWindowAnimatorListener reads
 * minWindowWidth and minWindowHeight; nothing synchronizes the fields.
 */
package app.weather.base.interstitial;

import android.graphics.Rect;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashMinWindowListener;

/**
 * The splash ad's small floating window: whether one is showing, where it goes and its size.
 */
public class SplashMinWindowManager {
    private static final SplashMinWindowManager INSTANCE = new SplashMinWindowManager();

    public boolean isMinWindow;
    public Rect directWindowRect;
    public GMSplashMinWindowListener directWindowListener;
    public int minWindowWidth;
    public int minWindowHeight;
    /** 0 puts the window on the left, otherwise on the right. */
    public int windowSide;
    public int horizontalMargin;
    public int bottomMargin;
    public long animationDuration;

    public static SplashMinWindowManager getInstance() {
        return INSTANCE;
    }
}
