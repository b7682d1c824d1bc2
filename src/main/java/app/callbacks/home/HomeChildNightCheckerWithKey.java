/*
 * Subclass of the page's night test that also records its last answer in a one-element array
 * shared with the caller.
 */
package app.callbacks.home;

import com.solvetix.qing.ui.home.HomeChildFragment;

/**
 * The same night test, which also writes "night" or "day" into keyHolder[0] when it is asked, so
 * that the animation key changes when the page passes sunrise or sunset.
 */
public class HomeChildNightCheckerWithKey extends HomeChildNightChecker {
    public final String[] keyHolder;

    public HomeChildNightCheckerWithKey(HomeChildFragment fragment, String[] keyHolder) {
        super(fragment);
        this.keyHolder = keyHolder;
    }

    @Override
    public boolean isNight() {
        boolean night = super.isNight();
        // Only index 0 is written, and it holds the answer from the latest call. It stays unset
        // until isNight has run at least once.
        keyHolder[0] = night ? "night" : "day";
        return night;
    }
}
