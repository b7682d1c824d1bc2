/*
 * Lets the user add a city by three routes: tapping a hot city, which runs a map POI search to
 * turn the name into coordinates and saves it; tapping the locate entry, which starts device
 * location; or tapping a province, which opens ChooseCityActivity. A saved city is announced as an
 * EB_AddCity event on the default EventBus, and this screen subscribes to it and finishes, so any
 * route that posts the event ends the screen. Location permission is requested once the view is
 * ready, with a tip popup shown alongside the system prompt, and the back key is ignored while no
 * city has been saved.
 */
package com.solvetix.qing.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.EB_AddCity;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.databinding.ActivityAddCityBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import common.util.JsonUtils;
import app.core.AppPrefs;
import app.core.WeatherUtils;
import app.dialog.LocationTipHolder;
import app.dialog.ConfirmDialog;
import app.callbacks.home.AddCityLocationListener;
import app.callbacks.home.LocationTipRunnable;
import app.callbacks.home.LocationCityAdapter;
import app.callbacks.home.ProvinceListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCityActivity extends MvvmActivity {


    /**
     * Explicit reference to the activity for use inside anonymous listeners, where this would mean
     * the listener.
     */
    public final AddCityActivity activityRef = this;
    /**
     * Tip popup shown while the permission prompt is up; it is replaced on each request and
     * cleared when the result arrives.
     */
    public LocationTipHolder permissionTipPopup = null;
    /**
     * nextInt(800) gives 0 to 799, so the code falls in 200 to 999; onRequestPermissionsResult
     * acts only on this exact code.
     */
    public final int permissionRequestCode = new Random().nextInt(800) + 200;
    /**
     * Guards startLocation so the location client is started at most once per activity instance.
     */
    public boolean locationStarted = false;
    public boolean pendingLoad = false;
    /**
     * True while a hot-city POI search is in flight; another tap is refused with a toast until
     * onGetPoiResult clears it.
     */
    public boolean searching = false;

    public ArrayList<String> cityNames;
    public LocationCityAdapter cityAdapter;
    public ProvinceListAdapter provinceAdapter;

    public LocationClient locationClient;

    public PoiSearch poiSearch;

    /**
     * Name of the hot city last tapped; it becomes the address name when the POI result carries no
     * city.
     */
    public String selectedCity;

    /**
     * Receives POI search results; only onGetPoiResult does anything, and the detail and indoor
     * callbacks are empty.
     */
    public OnGetPoiSearchResultListener poiResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            List<PoiInfo> result = poiResult.getAllPoi();
            if (result != null) {
                // The first POI that has a location wins: its province, city, area, street id and
                // coordinates fill a MyCityInfo, and the loop then breaks, so at most one city is
                // saved per search.
                Iterator<PoiInfo> iterator = result.iterator();
                while (iterator.hasNext()) {
                    PoiInfo info = iterator.next();
                    if (info.getLocation() != null) {
                        System.out.println("搜索到地址====info.getAddress()" + info.getAddress());
                        System.out.println("搜索到地址====setAddressName" + info.getCity());
                        System.out.println("搜索到地址====info.getProvince()" + info.getProvince());
                        System.out.println("搜索到地址====info.getDirection()" + info.getDirection());
                        System.out.println("搜索到地址====info.getStreetId()" + info.getStreetId());
                        MyCityInfo cityInfo = new MyCityInfo();
                        cityInfo.setAddressName(info.getCity());
                        cityInfo.setProvince(info.getProvince());
                        cityInfo.setCity(info.getCity());
                        cityInfo.setDistrict(info.getArea());
                        cityInfo.setStreet(info.getStreetId());
                        cityInfo.setLat(info.getLocation().latitude);
                        cityInfo.setLon(info.getLocation().longitude);
                        if (TextUtils.isEmpty(cityInfo.getAddressName())) {
                            cityInfo.setAddressName(selectedCity);
                        }
                        // saveMyCity returning false means the city is already saved, so a toast
                        // replaces the event; on success the posted EB_AddCity ends this screen
                        // through onEventMainThread.
                        if (AppPrefs.saveMyCity(activityRef, cityInfo)) {
                            EventBus.getDefault().post(new EB_AddCity(cityInfo));
                        } else {
                            JsonUtils.showToast(activityRef, "该地址已添加！");
                        }
                        break;
                    }
                }
            } else {
                // A null POI list only shows a toast, while a list whose entries all lack a
                // location saves nothing and shows nothing.
                JsonUtils.showToast(activityRef, "该城市经纬度获取有误");
            }

            // Cleared on every result, found or not, so the next hot-city tap is accepted.
            searching = false;
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };


    /**
     * Grid position of the locate entry.
     */
    static final int FIRST_INDEX = 0;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);


        // The hot-city list is fixed; the item click reads cityNames at i - 1, so grid position 1
        // selects the first name in this list.
        cityNames = new ArrayList<>(Arrays.asList("北京", "上海", "广州", "深圳", "武汉", "南京", "杭州"));
        if (cityNames == null || cityNames.size() == 0) {
            ((ActivityAddCityBinding) binding).hotCityLayout.setVisibility(View.GONE);
        }
        cityAdapter = new LocationCityAdapter(activityRef, cityNames);

        ((ActivityAddCityBinding) binding).hotCityGrid.setAdapter(cityAdapter);

        ((ActivityAddCityBinding) binding).hotCityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 starts location when both permissions are held; otherwise the user is
                // asked to add a city by hand.
                if (i == FIRST_INDEX) {
                    if (hasLocationPermission()) {
                        startLocation();
                    } else {
                        JsonUtils.showToast(activityRef, "请手动添加城市");
                    }
                } else {
                    String city = cityNames.get(i - 1);
                    if (searching) {
                        JsonUtils.showToast(activityRef, "正在查询中");
                        return;
                    }
                    searching = true;
                    selectedCity = city;
                    // One PoiSearch is created on the first tap and reused for every later tap;
                    // onDestroy destroys it.
                    if (poiSearch == null) {
                        poiSearch = PoiSearch.newInstance();
                        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
                    }
                    // Searches with the city name as both city and keyword, first page only, with
                    // cityLimit false so results are not restricted to that city.
                    poiSearch.searchInCity(
                            new PoiCitySearchOption()
                                    .city(city)
                                    .keyword(city)
                                    .cityLimit(false)
                                    .pageNum(0)
                    );

                }
            }
        });

        // View.post defers the permission request until the root view is attached and the main
        // thread has finished the current work.
        if (!hasLocationPermission()) {
            ((ActivityAddCityBinding) binding).getRoot().post(activityRef::requestLocationPermission);
        }

        provinceAdapter = new ProvinceListAdapter(activityRef);
        ((ActivityAddCityBinding) binding).provinceGrid.setAdapter(provinceAdapter);

        ((ActivityAddCityBinding) binding).provinceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Each provinces entry is a JSON object with id and name passed to
                // ChooseCityActivity; JSONArray.get throws JSONException for an index with no
                // value, and that is caught and only logged.
                JSONArray provinces = provinceAdapter.provinces;
                try {

                    if (provinces != null && provinces.get(i) != null) {

                        JSONObject province = (JSONObject) provinces.get(i);
                        ChooseCityActivity.start(activityRef,
                                province.getString("id"), province.getString("name"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Both coarse and fine location must be granted; either one missing counts as no permission.
     */
    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(activityRef, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activityRef, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

    }

    public final void startLocation() {
        if (locationStarted) {
            return;
        }
        locationStarted = true;

        // The returned client is kept so onDestroy can stop it.
        locationClient = WeatherUtils.startLocation(new AddCityLocationListener(activityRef));
    }

    /**
     * Any popup from an earlier request is dismissed before a new LocationTipHolder is built;
     * LocationTipRunnable is then posted to the main looper 500 ms later and the system prompt is
     * requested with permissionRequestCode.
     */
    public final void requestLocationPermission() {
        if (!hasLocationPermission()) {
            if (permissionTipPopup != null && permissionTipPopup.popupWindow != null){
                permissionTipPopup.popupWindow.dismiss();
            }
            permissionTipPopup = new LocationTipHolder(activityRef, ((ActivityAddCityBinding) binding).getRoot());
            new Handler(Looper.getMainLooper()).postDelayed(new LocationTipRunnable(activityRef), 500);

            ActivityCompat.requestPermissions(activityRef, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    permissionRequestCode);
        }

    }

    @Override
    public int getVariableId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_city;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public BaseViewModel getViewModel() {
        return createViewModel(AddCityViewModel.class);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Forcing the font scale to 1.0 before the base context is attached makes text sizes on
        // this screen ignore the system font-size setting.
        Configuration config = newBase.getResources().getConfiguration();
        config.fontScale = 1.0f;
        Context localizedContext = newBase.createConfigurationContext(config);
        super.attachBaseContext(localizedContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register in initView; stopping the client and destroying the
        // search release what startLocation and the first hot-city tap created.
        EventBus.getDefault().unregister(activityRef);
        if (locationClient != null) {
            locationClient.stop();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    // Closes this screen once a city has been added
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_AddCity event) {

        // Any EB_AddCity posted on the default bus ends this screen, including the one posted by
        // onGetPoiResult.
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 屏蔽返回键的默认处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back is swallowed by returning true while the saved city list is null or empty; once
            // a city exists the default handling applies.
            if (AppPrefs.getMyCityList(this) == null ||
                    AppPrefs.getMyCityList(this).size() == 0) {

                return true;

            }

        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);

        // Results for other request codes get only the super call.
        if (requestCode == permissionRequestCode) {

            // The tip popup is dismissed and dropped whatever the user chose.
            if (permissionTipPopup != null) {

                if (permissionTipPopup.popupWindow != null)
                    permissionTipPopup.popupWindow.dismiss();

                permissionTipPopup = null;

            }

            if (ContextCompat.checkSelfPermission(activityRef,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activityRef,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                LocationManager lm =
                        (LocationManager) activityRef.getSystemService(
                                Context.LOCATION_SERVICE);

                // With the GPS provider off, a dialog offers the location settings screen, and
                // cancelling it closes this activity.
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                    new ConfirmDialog(activityRef,
                            "打开定位开关以获取位置信息。",
                            new ConfirmDialog.ConfirmDialogCallback() {

                        @Override
                        public void onConfirm() {

                            startActivity(new Intent(Settings
                                    .ACTION_LOCATION_SOURCE_SETTINGS));

                        }

                        @Override
                        public void onCancel() {

                            activityRef.finish();

                        }

                    });

                }

                // startLocation runs right after the dialog is shown, without waiting for the
                // user's choice, and also when GPS is already on.
                startLocation();

            } else {

                // If either permission is denied, only the manual routes remain, signalled by a
                // toast.
                JsonUtils.showToast(activityRef,
                        "请手动添加城市");

            }

        }

    }


}
