// Stand-in for the Baidu map SDK's BaiduMap (the map renderer can't be had here): it draws
// nothing, keeps the map status, and tells the listener when the status is set or animated.
package com.baidu.mapapi.map;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private MapStatus mapStatus = new MapStatus(null);
    private OnMapStatusChangeListener listener;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapType(int mapType) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        // Only the centre is kept; the SDK's status also carries zoom, rotation and overlook,
        // which are lost here.
        mapStatus = new MapStatus(update.target);
        if (listener != null) {
            listener.onMapStatusChangeStart(mapStatus);
            listener.onMapStatusChangeFinish(mapStatus);
        }
    }

    /** Moves at once: there is no animation to wait for. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }
}
