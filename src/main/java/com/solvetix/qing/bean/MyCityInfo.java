/*
 * A mutable place record with a setter for every field. getNotifyName shares addressName with
 * getAddressName, and the coordinates are doubles that stay 0.0 until set. Being Serializable, it
 * can go into a Bundle whole.
 */
package com.solvetix.qing.bean;

import java.io.Serializable;

/**
 * One saved place. It travels in Bundles under "city" and is kept as JSON in the preferences.
 */
public class MyCityInfo implements Serializable {
    private String province;
    private String city;
    private String district;
    private String street;
    private String addressName;
    private double lat;
    private double lon;
    private boolean location;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    /**
     * The name the weather notification shows for this place.
     */
    public String getNotifyName() {
        // Returns addressName itself, so renaming the place also renames it in the notification;
        // there is no separate notification field.
        return addressName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * lon and lat start at 0.0, so a city never given coordinates goes to getFifteenDaysWeather as
     * 0, 0.
     */
    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * True for the city found by locating the device; the list keeps at most one.
     */
    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }
}
