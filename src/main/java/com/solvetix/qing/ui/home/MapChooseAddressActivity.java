/*
 * Lets the user pick a place by panning a map: when the camera stops, the map centre is sent as a
 * nearby point-of-interest search. The results are turned into MyCityInfo entries in cityList and
 * shown through the adapter. Tapping an entry saves it with AppPrefs. On success an EB_AddCity
 * event is posted on EventBus and the screen closes; otherwise a toast says the address already
 * exists. The MapView receives each lifecycle callback by hand, and the location client and the
 * lazily created PoiSearch are released in onDestroy.
 */
package com.solvetix.qing.ui.home;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.svkj.basemvvm.base.MvvmActivity;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.EB_AddCity;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.databinding.ActivityMapChooseAddressBinding;

import java.util.ArrayList;
import java.util.List;

import common.util.JsonUtils;
import app.weather.core.ui.home.LocationCallback;
import app.callbacks.home.MapBackClickListener;
import app.core.WeatherUtils;
import app.core.AppPrefs;

import org.greenrobot.eventbus.EventBus;

public class MapChooseAddressActivity extends MvvmActivity<ActivityMapChooseAddressBinding, MapChooseAddressViewModel> {

    public LocationClient locationClient;
    public BaiduMap baiduMap;
    /**
     * Shared by the search listener, which clears and refills it in place, and by the add-city
     * handler, which reads it by the adapter's position, so both sides see the same list object.
     */
    public ArrayList<MyCityInfo> cityList = new ArrayList<>();
    public SearchCityResultAdapter adapter;
    /**
     * Null until the first finished map move creates it, then reused for every later search;
     * onDestroy checks for null because no search may have run.
     */
    public PoiSearch poiSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_choose_address;
    }

    @Override
    public int getVariableId() {
        return 13;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu MapView needs the activity lifecycle forwarded explicitly, here and in
        // onPause, onResume, onSaveInstanceState and onDestroy.
        binding.mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // locationClient is null if startLocation was never reached, hence the check; location is
        // stopped before the map's location layer is switched off and the view destroyed.
        if (locationClient != null) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        binding.mapView.onDestroy();
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void initData() {
        baiduMap = binding.mapView.getMap();
        //开启定位
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);   //普通地图

        // Only the finish callback does work, so one search runs per completed pan or zoom rather
        // than on every intermediate frame.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                final LatLng target = mapStatus.target;
                if (target != null) {
                    // The PoiSearch and its listener are set up once, on first use, and then
                    // reused.
                    if (poiSearch == null) {
                        poiSearch = PoiSearch.newInstance();
                        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
                    }

                    // Searches a 500 m circle around the new centre and asks for the first page of
                    // up to 20 places matching any keyword.
                    PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption()
                            .location(target)//检索中心点，必填
                            .radius(500)//检索半径(单位：m)
                            .keyword("大学$中心$街道$楼房$小区$商场$写字楼$园")//检索关键字，多关键字间用$分割
                            .pageCapacity(20)//单页容量
                            .pageNum(0);//分页编号
                    // Asynchronous; results come back in poiSearchListener.onGetPoiResult.
                    poiSearch.searchNearby(poiNearbySearchOption);
                }
            }
        });

        // The returned client is kept only so onDestroy can stop it.
        locationClient = WeatherUtils.startLocation(new LocationCallback(this));
    }

    /**
     * Rebuilds cityList from each nearby-search result and refreshes the list view.
     */
    public OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            Log.v("MyTag", "定位结果: " + poiResult.status);
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            Log.v("MyTAG", "isNull: " + (allPoi == null));
            // Cleared before the null check, so a search with no results empties the list instead
            // of leaving the previous area's places.
            cityList.clear();
            if (allPoi != null){
                Log.v("MyTAG", "数量: " + allPoi.size());
                for (PoiInfo poiInfo : allPoi) {
                    // Places without coordinates are skipped because lat and lon are read from
                    // getLocation below; list positions can therefore differ from indices in
                    // allPoi.
                    if (poiInfo.getLocation() == null){
                        continue;
                    }
                    MyCityInfo cityInfo = new MyCityInfo();
                    cityInfo.setAddressName(poiInfo.getName());
                    cityInfo.setProvince(poiInfo.getProvince());
                    cityInfo.setCity(poiInfo.getCity());
                    cityInfo.setDistrict(poiInfo.getArea());
                    // The street field receives the POI's street id, not a street name.
                    cityInfo.setStreet(poiInfo.getStreetId());
                    cityInfo.setLat(poiInfo.getLocation().latitude);
                    cityInfo.setLon(poiInfo.getLocation().longitude);
                    cityList.add(cityInfo);
                    System.out.println("搜索结果=======" + poiInfo.getAddress());
                }
            }
            // 刷新列表并清除选中项
            adapter.dataList = cityList == null ? new ArrayList<>() : cityList;
            // The rows now belong to a different area, so a selection index from the previous list
            // would point at the wrong place.
            adapter.selectPosition = -1;
            adapter.notifyDataSetChanged();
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


    @Override
    public void initView() {
        binding.backImg.setOnClickListener(new MapBackClickListener(this));


        binding.searchResultView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the same cityList that the listener refills, so pos indexes
        // cityList directly.
        adapter = new SearchCityResultAdapter(binding.searchResultView, cityList, new SearchCityResultAdapter.OnAddCityListener() {
            @Override
            public void onAddCity(int pos) {
                // A false result is treated as a duplicate: no event is posted and the screen
                // stays open.
                boolean result = AppPrefs.saveMyCity(MapChooseAddressActivity.this, cityList.get(pos));
                if (result) {
                    // Subscribers elsewhere receive the chosen city before this screen finishes.
                    EventBus.getDefault().post(new EB_AddCity(cityList.get(pos)));
                    finish();
                } else {
                    JsonUtils.showToast(MapChooseAddressActivity.this, "该地址已存在");
                }
            }
        });
        binding.searchResultView.setAdapter(adapter);
    }

    @Override
    public MapChooseAddressViewModel getViewModel() {
        return this.createViewModel(MapChooseAddressViewModel.class);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
