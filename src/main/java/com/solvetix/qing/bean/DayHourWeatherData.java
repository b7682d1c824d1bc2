package com.solvetix.qing.bean;

import java.util.ArrayList;

/**
 * One day of the day-by-hour forecast: its "yyyy-MM-dd" date and its hours.
 */
public class DayHourWeatherData {
    private String dayTime;
    private ArrayList<HourWeatherInfo> hourlyList;

    public String getDayTime() {
        return dayTime;
    }

    public ArrayList<HourWeatherInfo> getHourlyList() {
        return hourlyList;
    }
}
