/*
 * Handles location fixes for the city-list fragment. A fix that names a city is copied on the UI
 * thread into a MyCityInfo, which is saved through AppPrefs and announced with an EB_AddCity
 * event. The fragment's locationPending flag stops later fixes from repeating this. A fix without
 * a city schedules a new request after 500 ms through AddCityFragmentLocateRunnable, which builds
 * a fresh listener, so failures repeat until a city arrives or the activity goes away.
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
import com.solvetix.qing.ui.home.AddCityListFragment;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class AddCityFragmentLocationListener extends BDAbstractLocationListener {
    public final AddCityListFragment fragment;

    public AddCityFragmentLocationListener(AddCityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A fix counts as a success only when it is non-null and reports a city; anything else
        // goes to the retry branch.
        if (bdLocation != null && bdLocation.getCity() != null) {
            Log.v("mTAG", "定位成功");
            // This early exit skips posting work for fixes that arrive after one has been handled,
            // or after the fragment has lost its activity.
            if (fragment.locationPending || fragment.getActivity() == null) {
                return;
            }
            this.fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A second fix posted before this ran finds the flag set here.
                    if (fragment.locationPending) {
                        return;
                    }
                    // The flag is set first, on the UI thread, so this block runs at most once
                    // until the flag is cleared again.
                    fragment.locating = false;
                    fragment.locationPending = true;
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

                    // The address name starts as the full address string and is replaced by the
                    // first POI's name when that name is non-empty.
                    myCity.setAddressName(bdLocation.getAddrStr());
                    List<Poi> poiList = bdLocation.getPoiList();
                    if (poiList != null) {
                        if (poiList.size() > 0) {
                            if (!TextUtils.isEmpty(poiList.get(0).getName())) {
                                myCity.setAddressName(poiList.get(0).getName());
                            }
                        }
                    }
                    AppPrefs.saveMyCity(fragment.getActivity(), myCity);
                    EventBus.getDefault().post(new EB_AddCity(myCity));
                }
            });
        } else {
            Log.v("mTAG", "定位失败");
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }
            // No retry is scheduled once the activity is gone or finishing, which ends the retry
            // loop along with the screen.
            new Handler(Looper.getMainLooper()).postDelayed(new AddCityFragmentLocateRunnable(this), 500);
        }
    }
}
