/*
 * Handles location fixes while the add-city screen is open. The first fix that names a city is
 * turned, on the UI thread, into a MyCityInfo; it is saved, broadcast as EB_AddCity, and the
 * screen then closes. The pendingLoad flag stops later fixes. A fix without a city retries after
 * 500 ms through AddCityLocateRunnable, which starts a new request with a new listener, until one
 * succeeds or the screen is finishing.
 */
package app.callbacks.home;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.core.AppPrefs;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.solvetix.qing.bean.EB_AddCity;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.ui.home.AddCityActivity;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class AddCityLocationListener extends BDAbstractLocationListener {
    public final AddCityActivity activity;

    public AddCityLocationListener(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Success needs both a fix and a city name; a fix that lacks a city is treated the same as
        // no fix.
        if (bdLocation != null && bdLocation.getCity() != null) {
            Log.v("mTAG", "定位成功");
            // Early exit for fixes that arrive after one has been handled; the runnable checks the
            // flag again.
            if (activity.pendingLoad) {
                return;
            }
            activity.activityRef.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A second fix posted before this ran finds the flag set here.
                    if (activity.pendingLoad) {
                        return;
                    }
                    // Clearing locationStarted and setting pendingLoad together mark the lookup as
                    // finished.
                    activity.locationStarted = false;
                    activity.pendingLoad = true;
                    Log.v("mTAG", "执行定位后续操作");

                    String province;
                    String city;
                    String district;
                    String street;
                    double lat;
                    double lon;

                    province = bdLocation.getProvince();
                    city = bdLocation.getCity();
                    district = bdLocation.getDistrict();
                    street = bdLocation.getStreet();
                    lat = bdLocation.getLatitude();
                    lon = bdLocation.getLongitude();
                    MyCityInfo myCity = new MyCityInfo();
                    myCity.setProvince(province);
                    myCity.setCity(city);
                    myCity.setDistrict(district);
                    myCity.setStreet(street);
                    myCity.setLat(lat);
                    myCity.setLon(lon);
                    myCity.setLocation(true);

                    System.out.println("详细地址:getBuildingName:" + bdLocation.getBuildingName());
                    System.out.println("详细地址:getAddrStr:" + bdLocation.getAddrStr());

                    // The stored address name prefers the first POI's non-empty name over the full
                    // address string.
                    myCity.setAddressName(bdLocation.getAddrStr());
                    List<Poi> poiList = bdLocation.getPoiList();
                    if (poiList != null) {
                        if (poiList.size() > 0) {
                            if (!TextUtils.isEmpty(poiList.get(0).getName())) {
                                myCity.setAddressName(poiList.get(0).getName());
                            }
                        }
                    }

                    // The city is saved and the event is posted before finish(), so both happen
                    // even though the screen then closes.
                    AppPrefs.saveMyCity(activity.activityRef, myCity);
                    EventBus.getDefault().post(new EB_AddCity(myCity));
                    activity.activityRef.finish();
                }
            });
        } else {
            Log.v("mTAG", "定位失败");
            // No retry is scheduled once the screen is finishing, which ends the retry loop.
            if (activity.activityRef.isFinishing()) {
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(new AddCityLocateRunnable(activity.activityRef), 500);
        }
    }
}
