/*
 * Holds one forecast day as text and converts on read. The int and double getters parse on every
 * call, so a non-numeric value such as "25.5" in an int field throws NumberFormatException when
 * read, not when stored. The static getSunTime builds today's sunrise and sunset through toSunTime
 * and gives up on both if either fails.
 */
package com.solvetix.qing.bean;

import android.text.TextUtils;
import android.util.Pair;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One day of the caiyun/daily forecast. Numbers come as strings and the numeric getters parse
 * them; null or empty reads as 0. It travels in Intents and Bundles.
 */
public class DayWeatherInfo implements Serializable {
    private String date;
    private String max;
    private String min;
    private String skyconDesc;
    private String nightSkyconDesc;
    private String chnAqi;
    private String maxWindLevel;
    private String humidityAvg;
    private String visibilityAvg;
    private String sunRise;
    private String sunset;
    private String ultravioletDesc;
    private String dressing;
    private String comfort;
    private String coldRisk;
    private String carWashing;

    /**
     * A sunrise or sunset today: its time in epoch milliseconds and its hour of day.
     */
    public static class SunTimeInfo {
        public final long time;
        public final int hour;

        public SunTimeInfo(long time, int hour) {
            this.time = time;
            this.hour = hour;
        }
    }

    /**
     * Today's sunrise and sunset from "HH:mm" texts, or null when either is missing or malformed.
     */
    public static Pair<SunTimeInfo, SunTimeInfo> getSunTime(String sunrise, String sunset) {
        SunTimeInfo rise = toSunTime(sunrise);
        SunTimeInfo set = toSunTime(sunset);
        // If either side is null the whole pair is null, so callers need only one null check.
        return rise == null || set == null ? null : new Pair<>(rise, set);
    }

    private static SunTimeInfo toSunTime(String text) {
        // A null text becomes an empty array and fails the length check, just like "0630" (one
        // part) or "06:30:00" (three parts).
        String[] parts = text == null ? new String[0] : text.trim().split(":");
        if (parts.length != 2) {
            return null;
        }
        try {
            // "06:30" gives hour 6 and minute 30. The hour is not range-checked: Calendar is
            // lenient by default, so "25:10" lands at 01:10 tomorrow while hour stays 25.
            int hour = Integer.parseInt(parts[0]);
            // Starts from now in the default time zone, so the year, month and day are today's.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
            // Without these two lines the time would keep the current second and millisecond
            // instead of falling exactly on the minute.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return new SunTimeInfo(calendar.getTimeInMillis(), hour);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd".
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMax() {
        // "28" gives 28; null or "" gives 0, the same as a stored "0".
        return TextUtils.isEmpty(max) ? 0 : Integer.parseInt(max);
    }

    public void setMax(String max) {
        this.max = max;
    }

    public int getMin() {
        return TextUtils.isEmpty(min) ? 0 : Integer.parseInt(min);
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getSkyconDesc() {
        return skyconDesc;
    }

    // The day's sky, shown as skyconDesc.
    public void setDaySkycon(String skycon) {
        this.skyconDesc = skycon;
    }

    public String getNightSkyconDesc() {
        return nightSkyconDesc;
    }

    public int getChnAqi() {
        return TextUtils.isEmpty(chnAqi) ? 0 : Integer.parseInt(chnAqi);
    }

    public String getMaxWindLevel() {
        return maxWindLevel;
    }

    /**
     * 0 to 1.
     */
    public double getHumidityAvg() {
        // "0.65" gives 0.65.
        return TextUtils.isEmpty(humidityAvg) ? 0 : Double.parseDouble(humidityAvg);
    }

    /**
     * Kilometres.
     */
    public String getVisibilityAvg() {
        return visibilityAvg;
    }

    /**
     * "HH:mm".
     */
    public String getSunRise() {
        return sunRise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getUltravioletDesc() {
        return ultravioletDesc;
    }

    public String getDressing() {
        return dressing;
    }

    public String getComfort() {
        return comfort;
    }

    public String getColdRisk() {
        return coldRisk;
    }

    public String getCarWashing() {
        return carWashing;
    }
}
