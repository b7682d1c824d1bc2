/*
 * Lists regions under a parent for the user to pick from, turns a picked region into a saved city,
 * and closes itself once a city is added. A pick fills myCityInfo from a comma-separated path. It
 * then runs a POI search in the picked city, using the last path segment as the keyword. The POI
 * listener takes coordinates from the first result with a location, saves the city through
 * AppPrefs and posts EB_AddCity. This activity subscribes to that event on the main thread and
 * finishes, so a successful add closes the screen. The searching flag blocks a second search until
 * a POI list reply arrives.
 */
package com.solvetix.qing.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.solvetix.qing.bean.EB_AddCity;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.databinding.ActivityChooseCityBinding;

import java.util.List;

import common.util.JsonUtils;
import app.core.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCityActivity extends MvvmActivity {

    /**
     * Passes the parent region id and a comma-separated name path; initView shows the last name as
     * the title.
     */
    public static void start(Context context, String parentsId, String names) {
        Intent intent = new Intent(context, ChooseCityActivity.class)
                .putExtra("parentIds", parentsId)
                .putExtra("names", names);
        context.startActivity(intent);
    }

    public ChooseCityRecycleAdapter cityAdapter;
    public String parentIds;
    /**
     * Built by onCityPicked and given coordinates by the POI listener; it is kept between picks
     * rather than recreated.
     */
    public MyCityInfo myCityInfo;

    /**
     * Created lazily on the first search and destroyed in onDestroy.
     */
    public PoiSearch poiSearch;
    // 搜索状态
    public boolean searching = false;

    /**
     * Only POI list results are handled; the detail and indoor callbacks do nothing.
     */
    public OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Uses the first POI that has a location. Name and region fields are copied only when
            // no selection filled myCityInfo; lat/lon always come from the POI. searching is
            // cleared on every path.
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            if (allPoi != null) {
                for (PoiInfo poiInfo : allPoi) {
                    if (poiInfo.getLocation() != null) {
                        if (myCityInfo == null) {
                            myCityInfo = new MyCityInfo();
                            myCityInfo.setAddressName(poiInfo.getName());
                            myCityInfo.setProvince(poiInfo.getProvince());
                            myCityInfo.setCity(poiInfo.getCity());
                            myCityInfo.setDistrict(poiInfo.getArea());
                            myCityInfo.setStreet(poiInfo.getStreetId());
                        }
                        myCityInfo.setLat(poiInfo.getLocation().latitude);
                        myCityInfo.setLon(poiInfo.getLocation().longitude);
                        // 添加
                        if (AppPrefs.saveMyCity(ChooseCityActivity.this, myCityInfo)) {
                            // When saveMyCity returns false, an already-added message is shown and
                            // no event is posted, so the screen stays open.
                            EventBus.getDefault().post(new EB_AddCity(myCityInfo));
                        } else {
                            JsonUtils.showToast(ChooseCityActivity.this, "该地址已添加！");
                        }
                        searching = false;
                        return;
                    }
                }
            } else {
                // A null POI list shows a coordinate error; a non-null list with no located POI
                // falls through and clears searching without a message.
                JsonUtils.showToast(ChooseCityActivity.this, "该城市经纬度获取有误");
            }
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

    @Override
    public void initData() {

    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        // poiSearch is still null when no pick ever led to a search.
        if (poiSearch != null)
            poiSearch.destroy();
    }

    /**
     * Any EB_AddCity posted while registered, including the one from the POI listener, closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_AddCity eb_addCity) {
        finish();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Without extras no adapter is built, so the list stays empty.
        if (getIntent().getExtras() != null) {
            parentIds = getIntent().getExtras().getString("parentIds");
            String names = getIntent().getExtras().getString("names");
            if (!TextUtils.isEmpty(names)) {
                // The title is the last name in the path; e.g. A,B,C shows C.
                String[] name = names.split(",");
                if (name != null && name.length > 0) {
                    ((ActivityChooseCityBinding) binding).title.setText(name[name.length - 1]);
                }
            }
            cityAdapter = new ChooseCityRecycleAdapter(this, parentIds, names, new ChooseCityRecycleAdapter.OnCitySelectListener() {
                @Override
                public void onCityPicked(String params) {
                    // Segments map by position to province, city, district and street; segments
                    // past the fourth are not stored.
                    String[] s = params.split(",");
                    if (myCityInfo == null) {
                        myCityInfo = new MyCityInfo();
                    }

                    if (s != null) {
                        if (s.length > 0) {
                            myCityInfo.setProvince(s[0]);
                        }

                        if (s.length > 1) {
                            myCityInfo.setCity(s[1]);
                        }

                        if (s.length > 2) {
                            myCityInfo.setDistrict(s[2]);
                        }

                        if (s.length > 3) {
                            myCityInfo.setStreet(s[3]);
                        }

                        // The display name is the stored city, a space, then the last segment;
                        // e.g. P,C,D gives C D.
                        myCityInfo.setAddressName(myCityInfo.getCity() + " " + s[s.length - 1]);

                        // A search runs only when myCityInfo holds a non-empty city.
                        if (!TextUtils.isEmpty(myCityInfo.getCity())) {
                            String city = myCityInfo.getCity();
                            String keyword = s[s.length - 1];
                            // 查询城市
                            if (searching) {
                                // While a search is pending, further picks only show a busy
                                // message; their field updates to myCityInfo above have already
                                // been applied.
                                JsonUtils.showToast(ChooseCityActivity.this, "正在查询中");
                            } else {
                                // Set before the request is sent, so the flag covers the whole
                                // search; onGetPoiResult clears it.
                                searching = true;
                                if (poiSearch == null) {
                                    poiSearch = PoiSearch.newInstance();
                                    poiSearch.setOnGetPoiSearchResultListener(poiListener);
                                }

                                // Only the first result page is requested, with cityLimit turned
                                // off.
                                poiSearch.searchInCity(new PoiCitySearchOption()
                                        .city(city)
                                        .keyword(keyword)
                                        .cityLimit(false)
                                        .pageNum(0));
                            }
                        }
                    }
                    System.out.println("选择======" + params);
                }
            });
            ((ActivityChooseCityBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ((ActivityChooseCityBinding) binding).recyclerView.setAdapter(cityAdapter);
        }
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return 2131492898;
    }

    @Override
    public BaseViewModel getViewModel() {
        return createViewModel(ChooseCityViewModel.class);
    }
}
