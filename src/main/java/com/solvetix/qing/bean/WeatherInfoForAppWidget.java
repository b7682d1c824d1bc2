/*
 * Pairs a city record with a list of weather entries. Both fields are public and also reachable
 * through getters and setters, which store and return the same references.
 */
package com.solvetix.qing.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WeatherInfoForAppWidget implements Serializable {
    public MyCityInfo cityInfo;
    public ArrayList<AppWidgetWeatherInfo> weatherInfos;

    public MyCityInfo getCityInfo() {
        return cityInfo;
    }

    /**
     * Returns the list itself, or null if never set, so callers share and can modify the stored
     * list.
     */
    public ArrayList<AppWidgetWeatherInfo> getWeatherInfos() {
        return weatherInfos;
    }

    public void setCityInfo(MyCityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public void setWeatherInfos(ArrayList<AppWidgetWeatherInfo> weatherInfos) {
        this.weatherInfos = weatherInfos;
    }
}
