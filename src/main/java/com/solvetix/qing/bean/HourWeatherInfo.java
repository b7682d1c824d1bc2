/*
 * Holds one forecast hour as text. Temperature and air-quality values are parsed as ints on every
 * call and pressure as a double, so a decimal temperature such as "21.5" throws
 * NumberFormatException when read.
 */
package com.solvetix.qing.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One hour of the caiyun/manyHours forecast. Numbers come as strings and the numeric getters parse
 * them; null or empty reads as 0. It travels in Bundles.
 */
public class HourWeatherInfo implements Serializable {
    private String dateTime;
    private String dayTime;
    private String description;
    private String pressureValue;
    private String skyconValue;
    private String temperatureValue;
    private String windDirection;
    private String windSpeed;
    private String airQualityApiValue;

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public String getDateTime() {
        return dateTime;
    }

    /**
     * "yyyy-MM-dd".
     */
    public String getDayTime() {
        return dayTime;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Pascals.
     */
    public double getPressureValue() {
        // "101325" gives 101325.0; null or "" gives 0, the same as a stored "0".
        return TextUtils.isEmpty(pressureValue) ? 0 : Double.parseDouble(pressureValue);
    }

    public String getSkyconValue() {
        return skyconValue;
    }

    public int getTemperatureValue() {
        // "21" gives 21; null or "" gives 0.
        return TextUtils.isEmpty(temperatureValue) ? 0 : Integer.parseInt(temperatureValue);
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public int getAirQualityApiValue() {
        // Parsed on every call, like the other numeric getters; nothing is cached.
        return TextUtils.isEmpty(airQualityApiValue) ? 0 : Integer.parseInt(airQualityApiValue);
    }
}
