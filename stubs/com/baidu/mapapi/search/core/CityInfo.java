// Stand-in for the Baidu search SDK's CityInfo (the SDK can't be had here): a suggested city.
package com.baidu.mapapi.search.core;

public class CityInfo {
    /**
     * There is no num field here, unlike the SDK's CityInfo.
     */
    public String city;

    public CityInfo(String city) {
        this.city = city;
    }
}
