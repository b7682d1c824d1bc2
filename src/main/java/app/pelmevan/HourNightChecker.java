/*
 * Night test for one hourly slot. It places that hour on today's date and compares the result with
 * the adapter's sunrise and sunset.
 */
package app.pelmevan;

import app.core.WeatherUtils;

import com.solvetix.qing.adapter.HomeHoursWeatherAdapter;

import java.util.Calendar;

/**
 * Treats an hour slot as night by placing that hour today against the adapter's two sun events.
 */
public final class HourNightChecker implements WeatherUtils.NightCondition {
    public final HomeHoursWeatherAdapter adapter;
    /**
     * Hour of day from 0 to 23, where 24 rolls over to the next day.
     */
    public final byte hour;

    public HourNightChecker(HomeHoursWeatherAdapter adapter,byte hour){
        this.adapter = adapter;
        this.hour = hour;
    }

    @Override
    public final boolean isNight() {
        // A fresh Calendar is made on every call, so "today" is the day of asking. The adapter's
        // sun times are read on every call too, so updates take effect without a new checker.
        Calendar c=Calendar.getInstance();
        // Zeroing the smaller fields makes hour 6 compare as exactly 06:00:00.000 today.
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);
        // Calendar is lenient by default, so hour 24 rolls over to 00:00 of the next day.
        c.set(Calendar.HOUR_OF_DAY,hour);
        long t=c.getTimeInMillis();
        // Night when the hour today lies before today's sunrise or at/after today's sunset
        return t<adapter.todaySunrise.timeMillis||t>=adapter.todaySunset.timeMillis;
    }
}
