/*
 * Day-or-night test for one home city page. It reads the page's sunTimes on every call, so newly
 * loaded sun times take effect without a new checker.
 */
package app.callbacks.home;

import com.solvetix.qing.ui.home.HomeChildFragment;

import app.core.WeatherUtils;

/**
 * Night for a city page: now is before its sunrise or at/after its sunset. Until the page knows
 * its sun times, night is the evening test of WeatherUtils.
 */
public class HomeChildNightChecker implements WeatherUtils.NightCondition {
    public final HomeChildFragment fragment;

    public HomeChildNightChecker(HomeChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isNight() {
        long[] sunTimes = fragment.sunTimes;
        if (sunTimes == null) {
            return WeatherUtils.isNightTime();
        }
        long now = System.currentTimeMillis();
        // Index 0 is compared as sunrise and index 1 as sunset, both in epoch milliseconds, the
        // same unit as currentTimeMillis.
        return now < sunTimes[0] || now >= sunTimes[1];
    }
}
