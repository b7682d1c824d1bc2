// Stand-in for the Baidu location SDK's BDLocation (the SDK can't be had here): a fix and the
// names of the place nearest to it, filled in by LocationClient. Without a fix the names are null.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    double latitude;
    double longitude;
    String country;
    String province;
    String city;
    String district;
    String street;
    String addrStr;
    final List<Poi> poiList = new ArrayList<>();

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** The place list holds no area codes. */
    public String getAdCode() {
        // This is always null here, unlike the Baidu SDK, which gives the district's area code
        // when an address is requested.
        return null;
    }

    /** The place list holds no towns. */
    public String getTown() {
        return null;
    }

    /** The place list holds no buildings. */
    public String getBuildingName() {
        return null;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
