/*
 * Getters only; when the reply leaves values out, the place names stay null and lat and lng stay
 * 0.0.
 */
package com.solvetix.qing.bean;

/**
 * The content of the caiyun/locationInfo reply: where the server places this device.
 */
public class ServerLocationInfo {
    private String province;
    private String city;
    private String district;
    private double lng;
    private double lat;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
