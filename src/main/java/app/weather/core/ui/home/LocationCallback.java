/*
 * Location listener bound to one MapChooseAddressActivity: each fix becomes a LatLng, and the
 * activity's map is animated to it.
 */
package app.weather.core.ui.home;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.solvetix.qing.ui.home.MapChooseAddressActivity;

/**
 * Centres the map picker on the phone's position; the finished map move starts the nearby search.
 */
public class LocationCallback extends BDAbstractLocationListener {
    public final MapChooseAddressActivity activity;

    public LocationCallback(MapChooseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // Runs on every location report, so the map recentres each time; activity.baiduMap must
        // already be set up before reports arrive.
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }
}
