// Stand-in for the Baidu map SDK's MapStatus (the map renderer can't be had here): the map's center.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }
}
