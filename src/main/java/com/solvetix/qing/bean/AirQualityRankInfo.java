/*
 * Read-only, with no setters: values come from JSON parsing, as RankSitesCallback does for its
 * subclass, and airAqi stays text.
 */
package com.solvetix.qing.bean;

/**
 * One row of the air-quality ranking list: the place and its AQI with the AQI's level text.
 */
public class AirQualityRankInfo {
    private String city;
    private String airAqi;
    private String airAqiDesc;

    public String getCity() {
        return city;
    }

    public String getAirAqi() {
        return airAqi;
    }

    public String getAirAqiDesc() {
        return airAqiDesc;
    }
}
