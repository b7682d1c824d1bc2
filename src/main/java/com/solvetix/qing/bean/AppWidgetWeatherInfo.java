/*
 * A plain mutable holder with a setter for every field, unlike the read-only reply beans. Here max
 * and min are already ints, whereas DayWeatherInfo keeps them as text and parses on each read.
 */
package com.solvetix.qing.bean;

import java.io.Serializable;

/**
 * One day as the home-screen widgets show it.
 */
public class AppWidgetWeatherInfo implements Serializable {
    private String date;
    private int max;
    private int min;
    private String skyDesc;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getSkyDesc() {
        return skyDesc;
    }

    public void setSkyDesc(String skyDesc) {
        this.skyDesc = skyDesc;
    }
}
