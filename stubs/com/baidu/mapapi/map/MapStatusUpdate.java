// Stand-in for the Baidu map SDK's MapStatusUpdate (the map renderer can't be had here): a move
// of the map's center, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
