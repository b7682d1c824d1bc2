// Stand-in for the Baidu search SDK's PoiInfo (the SDK can't be had here): one place found.
// getArea() carries the district, as in the SDK; getDirection(), the direction from the centre of
// a reverse geocoding, is empty for these searches. getStreetId() carries the street.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.PlaceList;

public class PoiInfo {
    private final PlaceList.Place place;

    public PoiInfo(PlaceList.Place place) {
        this.place = place;
    }

    public String getName() {
        return place.name;
    }

    public String getAddress() {
        return place.address();
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getArea() {
        return place.district;
    }

    public String getDirection() {
        return null;
    }

    public String getStreetId() {
        // This gives the street's name, whereas the SDK gives a street-view id.
        return place.street;
    }

    public LatLng getLocation() {
        return place.location;
    }
}
