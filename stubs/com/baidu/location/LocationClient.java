// Stand-in for the Baidu location SDK's LocationClient (the location device can't be had here):
// reports the phone's last known fix from Android's LocationManager once, on the main thread,
// named after the nearest district or landmark of the place list (com/baidu/mapapi/search).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * This stub locates once, whatever the scan span, whereas the Baidu client keeps reporting
     * every scan span when that is 1000 ms or more.
     */
    public void start() {
        handler.post(() -> {
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        Location fix = lastKnownFix();
        if (fix == null) {
            return location;
        }
        // The coordinates are Android's WGS84 values, not converted to the type set with
        // setCoorType as the Baidu SDK does.
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        if (!option.needAddress) {
            return location;
        }
        LatLng point = new LatLng(fix.getLatitude(), fix.getLongitude());
        PlaceList.Place nearest = null;
        for (PlaceList.Place place : PlaceList.PLACES) {
            if (place.level >= 2 && (nearest == null
                    || PlaceList.distance(point, place.location) < PlaceList.distance(point, nearest.location))) {
                nearest = place;
            }
        }
        location.country = "中国";
        location.province = nearest.province;
        location.city = nearest.city;
        location.district = nearest.district;
        location.street = nearest.street;
        location.addrStr = nearest.address();
        if (option.needPoiList && nearest.level == 3) {
            location.poiList.add(new Poi(nearest.name));
        }
        return location;
    }

    /** The newest fix of any provider; none without the location permission. */
    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
