/*
 * Lets the user search for a place and add it to their saved cities. Each edit of the search box,
 * and each search, done or enter key, calls searchCity. It searches the ViewModel's keyword in the
 * city that the location client last reported, and the listener refills cityList, which the result
 * adapter shows. Choosing a result saves it through AppPrefs, posts an EB_AddCity event and closes
 * the screen. When no city is known yet, searchCity either asks for location permission or
 * restarts location up to three times, and each new location callback repeats the search itself.
 */
package com.solvetix.qing.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import common.util.JsonUtils;
import com.svkj.basemvvm.base.MvvmActivity;
import com.solvetix.qing.bean.EB_AddCity;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.databinding.ActivitySearchCityBinding;
import app.core.AppPrefs;
import app.core.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCityActivity extends MvvmActivity<ActivitySearchCityBinding, SearchCityViewModel> {
    /**
     * Passed as the page number of every place search, so only page 0 of the results is requested.
     */
    public static final int DEFAULT_VALUE = 0;
    public SearchCityResultAdapter resultAdapter;

    /**
     * Shared with resultAdapter: the search listener clears and refills this same instance, and
     * onAddCity reads from it by row position.
     */
    public ArrayList<MyCityInfo> cityList = new ArrayList<>();
    /**
     * City from the latest location fix. It stays null until the first callback arrives, and
     * searchCity is given it as the city to search in.
     */
    public String currentCity = null;
    /**
     * Created on the first searchCity call and destroyed in onDestroy.
     */
    public PoiSearch poiSearch;
    /**
     * Counts the location restarts made while no city is known. Nothing resets it, so after three
     * restarts the screen only shows a toast.
     */
    public int locateRetryCount = 0;
    /**
     * Replaced on each location restart in searchCity, after the previous client has been stopped.
     */
    public LocationClient locationClient;

    @Override
    public int getLayoutId() {
        return 2131492910;
    }

    @Override
    public SearchCityViewModel getViewModel() {
        return createViewModel(SearchCityViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The position the callback receives indexes cityList directly, because the adapter was
        // built on the same list.
        resultAdapter = new SearchCityResultAdapter(binding.recyclerView, cityList, new SearchCityResultAdapter.OnAddCityListener() {
            @Override
            public void onAddCity(int position) {
                // 保存
                if (!AppPrefs.saveMyCity(SearchCityActivity.this, cityList.get(position))) {
                    // 地址已经存在
                    JsonUtils.showToast(SearchCityActivity.this, "该地址已存在");
                    return;
                }

                // 发送添加城市事件
                EventBus.getDefault().post(new EB_AddCity(cityList.get(position)));
                // The screen closes only after a successful save; a duplicate leaves it open so
                // the user can pick another result.
                finish();
            }
        });
        binding.recyclerView.setAdapter(resultAdapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Searches after every edit with the located city. The text searched for is the
            // ViewModel's keyword, not s.
            @Override
            public void afterTextChanged(Editable s) {
                // 搜索地址
                searchCity(currentCity);
            }
        });
        // 监听搜索键
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下搜索或者done键盘搜索或者回车
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Shift plus enter is not consumed, so the view handles it as usual instead of
                    // searching.
                    if (event != null && event.isShiftPressed()) {
                        return false;
                    } else {
                        searchCity(currentCity);
                        return true;
                    }
                }

                // Any other action returns false so the default editor handling still runs.
                return false;
            }
        });

        // 定位
        locationClient = WeatherUtils.startLocation(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                currentCity = location.getCity();
            }
        });

        // Focuses the search box and opens the keyboard 500 ms after initView rather than during
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 打开键盘
                binding.etSearch.setFocusable(true);
                binding.etSearch.setFocusableInTouchMode(true);
                binding.etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) SearchCityActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.etSearch, 0);
            }
        }, 500);
    }

    @Override
    public void initData() {

    }

    /**
     * Receives the results of searchInCity. A result with a place list replaces the shown list.
     * Otherwise, if the service returns suggested cities, the search is repeated in the first one.
     */
    public OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // 获取POI检索结果
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            // If both the place list and the suggestion list are null, nothing changes and the
            // previous results stay on screen.
            if (allPoi != null) {
                cityList.clear();
                for (PoiInfo poiInfo : allPoi) {
                    // Places without coordinates are dropped, so every entry in cityList has a
                    // latitude and longitude set.
                    if (null == poiInfo.getLocation()) {
                        continue;
                    }
                    MyCityInfo myCityInfo = new MyCityInfo();
                    myCityInfo.setAddressName(poiInfo.getName());
                    myCityInfo.setProvince(poiInfo.getProvince());
                    myCityInfo.setCity(poiInfo.getCity());
                    myCityInfo.setDistrict(poiInfo.getArea());
                    myCityInfo.setStreet(poiInfo.getStreetId());
                    myCityInfo.setLat(poiInfo.getLocation().latitude);
                    myCityInfo.setLon(poiInfo.getLocation().longitude);
                    cityList.add(myCityInfo);
                }
                // 刷新列表
                resultAdapter.dataList = cityList == null ? new ArrayList<>() : cityList;
                // Clears the adapter's selection because old positions no longer match the new
                // list.
                resultAdapter.selectPosition = -1;
                resultAdapter.notifyDataSetChanged();
            } else if (poiResult.getSuggestCityList() != null) {
                List<CityInfo> suggestCityList = poiResult.getSuggestCityList();
                if (suggestCityList.size() > 0) {
                    if (!TextUtils.isEmpty(suggestCityList.get(0).city)) {
                        // Searches again with the same keyword in the suggested city. That city is
                        // not stored in currentCity, so later searches use the located city again.
                        searchCity(suggestCityList.get(0).city);
                    }
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            // 获取Place详情页检索结果
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Searches the ViewModel keyword in the given city and creates poiSearch on first use. The
     * parameter hides the field, so callers pass currentCity or a suggested city. Checks run in
     * this order: a missing city without location permission asks for permission and stops; an
     * empty keyword stops; a missing city restarts location; otherwise the place search is sent.
     */
    public void searchCity(String currentCity) {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        }

        // With no city on API 23 or later, and fine location not granted, the method shows a
        // toast, requests the permission with request code 0 and ends the search.
        if (TextUtils.isEmpty(currentCity)) {
            // 未定位到城市
            boolean bool = true;
            String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    JsonUtils.showToast(SearchCityActivity.this, "请打开应用定位权限！");
                    requestPermissions(PERMISSIONS, 0);
                    bool = false;
                }
            }
            if (!bool) {
                return;
            }
        }
        // An empty keyword ends the search after the permission check, so no location restart is
        // spent on it.
        if (TextUtils.isEmpty(getViewModel().keyword.get())) {
            return;
        }
        if (TextUtils.isEmpty(currentCity)) {
            // 判断次数
            if (locateRetryCount >= 3) {
                JsonUtils.showToast(SearchCityActivity.this, "信号不好,未获取到定位信息");
                return;
            }
            // Example: counts of 0, 1 and 2 each allow a restart and become 1, 2 and 3. At 3 the
            // toast above is shown and no restart happens.
            locateRetryCount += 1;

            // 定位
            locationClient.stop();
            locationClient = WeatherUtils.startLocation(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stores the new city in the activity field and searches again with it. If the
                    // city is still empty, that search uses up another retry.
                    SearchCityActivity.this.currentCity = location.getCity();

                    // 重新搜索
                    searchCity(SearchCityActivity.this.currentCity);
                }
            });
            return;
        }

        // Poi搜索
        if (TextUtils.isEmpty(currentCity)) {
            JsonUtils.showToast(SearchCityActivity.this, "未定位到城市");
            return;
        }
        // cityLimit(false) lets results from outside the city appear as well.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(currentCity)
                .keyword(getViewModel().keyword.get())
                .cityLimit(false)
                .pageNum(DEFAULT_VALUE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location and the place search so no callback reaches a finished activity.
        if (null != locationClient) {
            locationClient.stop();
        }
        if (null != poiSearch) {
            poiSearch.destroy();
        }
    }
}
