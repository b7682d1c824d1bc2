/*
 * Hosts the main screen: four tab pages swapped inside one container by the selectedTab LiveData,
 * plus a full-width city drawer holding the city-list page. Child pages ask for realtime, hourly,
 * forecast and daily weather through the callback methods here. Each of those first looks in a map
 * cache kept in the shared ViewModel and otherwise hands ServerApi a request callback that carries
 * the view model and the cache key. Selecting, adding or deleting a city, whether from a page or
 * from an EventBus event, is pushed to the days, home, drawer and air-quality pages that already
 * exist. initView sets up the fragment manager, the observers, the drawer page and the initial
 * city, and registers for the events that onDestroy unregisters.
 */
package com.solvetix.qing.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.svkj.basemvvm.base.MvvmActivity;
import com.solvetix.qing.MyApplication;
import com.solvetix.qing.R;
import com.solvetix.qing.adapter.CityListAdapter;
import com.solvetix.qing.bean.DayHourWeatherData;
import com.solvetix.qing.bean.EB_AddCity;
import com.solvetix.qing.bean.EB_ClickEvent;
import com.solvetix.qing.bean.EB_DeleteCity;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.databinding.ActivityMainBinding;
import com.solvetix.qing.databinding.FragmentHomeBinding;
import com.solvetix.qing.service.UpdateAppWidgetService;
import com.solvetix.qing.ui.airquality.AirQualityFragment;
import com.solvetix.qing.ui.daysweather.DaysWeatherChildFragment;
import com.solvetix.qing.ui.daysweather.DaysWeatherFragment;
import com.solvetix.qing.ui.home.AddCityActivity;
import com.solvetix.qing.ui.home.AddCityListFragment;
import com.solvetix.qing.ui.home.HomeChildFragment;
import com.solvetix.qing.ui.home.HomeFragment;
import com.solvetix.qing.ui.setting.SettingFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.callbacks.DayHourCallback;
import app.callbacks.HomeBackgroundCallback;
import app.callbacks.HourWeatherCallback;
import app.callbacks.InnerAdLoader;
import app.callbacks.WeatherListCallback;
import app.core.AppPrefs;
import app.core.TtsManager;
import app.interstitial.InterstitialManager;
import common.util.JsonUtils;
import app.weather.callback.CityView;
import app.weather.callback.HourlyCallback;
import app.weather.callback.DailyCallback;
import app.weather.callback.ForecastCallback;
import app.weather.callback.RealtimeCallback;
import app.weather.callback.WeatherListener;
import app.weather.net.ServerApi;
import app.weather.net.WeatherApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MvvmActivity<ActivityMainBinding, MainActivityViewModel> implements CityView, WeatherListener {

    /**
     * Each page field starts null and is filled either from the fragment manager after a
     * recreation or on the first visit to its tab; every method that forwards a city checks the
     * field for null first.
     */
    public FragmentManager fragmentManager;
    public HomeFragment homeFragment;
    public DaysWeatherFragment daysWeatherFragment;
    public AddCityListFragment addCityFragment;
    public AirQualityFragment airQualityFragment;
    public SettingFragment settingFragment;
    /**
     * Date last asked for by showDaysWeather; it reaches the days page as its "dateTime" argument
     * each time tab 1 is shown.
     */
    public String selectedDate;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; a second press
     * within 2000 ms of it finishes the activity.
     */
    public long lastBackPressTime = 0;
    /**
     * Null until the first tab is shown; the tab observer uses null to add the first page without
     * hiding anything and to delay the first ad.
     */
    public Fragment currentFragment = null; // 当前显示的 fragment

    /**
     * 创建ViewModel实例
     *
     * @return T的实例，继承自BaseViewModel
     */
    @Override
    public MainActivityViewModel getViewModel() {
        // Every method here reaches the shared state through this call rather than through a
        // stored field.
        return createViewModel(MainActivityViewModel.class);
    }

    /**
     * 请求实时天气数据
     */
    @Override
    public void onRealtime(RealtimeCallback callback) {
        MainActivityViewModel viewModel = getViewModel();
        // With no selected city nothing is requested and the callback is not called.
        if (viewModel.selectedCity.getValue() != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // The key joins city, address name and hour of day, so realtime data is reused only
            // within one clock hour; e.g. city "X" and address "Y" at 14:05 give "XY14", and at
            // 15:00 the key "XY15" misses and a new request goes out.
            String cacheKey = viewModel.selectedCity.getValue().getCity() + viewModel.selectedCity.getValue().getAddressName() + hour;
            if (viewModel.realtimeCache.getValue() != null && viewModel.realtimeCache.getValue().get(cacheKey) != null) {
                // A cache hit answers the caller at once, on the calling thread; a miss passes the
                // view model, key and caller's callback to RealtimeWeatherCallback.
                callback.onRealtimeData(viewModel.realtimeCache.getValue().get(cacheKey));
            } else {
                ServerApi.getRealtimeWeather(viewModel.selectedCity.getValue().getLon(), viewModel.selectedCity.getValue().getLat(),new app.callbacks.RealtimeWeatherCallback(viewModel, cacheKey, callback));
            }
        }
    }

    /**
     * 请求多小时天气数据
     */
    @Override
    public void onHourly(HourlyCallback callback) {
        MainActivityViewModel viewModel = getViewModel();
        if (viewModel.selectedCity.getValue() != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            String cacheKey = viewModel.selectedCity.getValue().getCity() + viewModel.selectedCity.getValue().getAddressName() + hour;
            // Both containsKey and a non-null value are needed, so a key mapped to null also leads
            // to a new request.
            if (viewModel.hourlyCache.getValue() != null && viewModel.hourlyCache.getValue().containsKey(cacheKey) && viewModel.hourlyCache.getValue().get(cacheKey) != null) {
                ArrayList<HourWeatherInfo> infos = viewModel.hourlyCache.getValue().get(cacheKey);
                callback.onHourlyData(infos);
            } else {
                // Asks for 24 hours of data at the city's longitude and latitude.
                ServerApi.getManyHoursWeather(viewModel.selectedCity.getValue().getLon(), viewModel.selectedCity.getValue().getLat(),24,new HourWeatherCallback(viewModel, cacheKey, callback));
            }
        }
    }

    /**
     * 请求预报天气数据
     */
    @Override
    public void onForecast(ForecastCallback callback) {
        MainActivityViewModel viewModel = getViewModel();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        String cacheKey = viewModel.selectedCity.getValue().getCity() + viewModel.selectedCity.getValue().getAddressName() + hour;
        // Uses the same hour-based key as the realtime and hourly requests, but reads the separate
        // dayHourCache map.
        if (viewModel.dayHourCache.getValue() != null && viewModel.dayHourCache.getValue().get(cacheKey) != null) {
            ArrayList<DayHourWeatherData> dataList = viewModel.dayHourCache.getValue().get(cacheKey);
            callback.onForecastDataWhenReady(dataList);
        } else {
            double lon = viewModel.selectedCity.getValue().getLon();
            double lat = viewModel.selectedCity.getValue().getLat();
            DayHourCallback requestCallback = new DayHourCallback(viewModel, cacheKey, callback);
            // Coordinates go into the body as strings under "lat" and "lng", e.g. a latitude of
            // 31.2 becomes "31.2", before toRequestBody converts the map.
            HashMap<String, Object> params = new HashMap<>();
            params.put("lat", "" + lat);
            params.put("lng", "" + lon);
            ServerApi.enqueueRaw(WeatherApiClient.api().fetchFifteenDaily(ServerApi.toRequestBody(params)), requestCallback);
        }
    }

    /**
     * 播报消息
     *
     * @param msg 要播报的消息
     */
    @Override
    public void speakMessage(String msg) {
        //设置 TTS 播报回调 HomeBackgroundCallback
        TtsManager.INSTANCE.callback = new HomeBackgroundCallback(this);
        // The TTS callback is set on the shared TtsManager before the broadcast goes out; the text
        // travels as the voice_content extra of the VOICE action.
        sendBroadcast(new Intent("com.solvetix.qing.VOICE").putExtra("voice_content",msg));
    }

    /**
     * 关闭侧边栏
     */
    @Override
    public void closeCityDrawer() {
        if (binding.drawerLayout.isDrawerOpen(binding.drawerView)) {
            binding.drawerLayout.closeDrawer(binding.drawerView);
        }
    }

    /**
     * 显示城市信息
     *
     * @param myCityInfo 城市信息对象
     */
    @Override
    public void showCity(MyCityInfo myCityInfo) {
        // 更新选中的城市
        if (getViewModel().selectedCity.getValue() != null && myCityInfo != null) {
            // The change applies only when the new address name is non-empty and differs from the
            // selected one, and nothing happens while no city is selected; cities are compared by
            // address name alone.
            if (!TextUtils.isEmpty(myCityInfo.getAddressName()) && !myCityInfo.getAddressName().equals(getViewModel().selectedCity.getValue().getAddressName())) {
                // Setting the value also fires the observer registered in initView, which saves
                // the city as the selected one in prefs.
                getViewModel().selectedCity.setValue(myCityInfo);
                if (binding.drawerLayout.isDrawerOpen(binding.drawerView)) {
                    binding.drawerLayout.closeDrawer(binding.drawerView);
                }
                if (daysWeatherFragment != null) {
                    daysWeatherFragment.setCity(myCityInfo);
                }
                if (homeFragment != null) {
                    homeFragment.selectCity(myCityInfo);
                }
                if (addCityFragment != null) {
                    addCityFragment.updateSelection(myCityInfo);
                }
                if (airQualityFragment != null) {
                    // The air-quality page takes the city through its own ViewModel before
                    // refreshData runs.
                    airQualityFragment.getViewModel().city.setValue(myCityInfo);
                    airQualityFragment.refreshData();
                }
            }
        }
    }

    /**
     * 请求每日天气数据
     */
    @Override
    public void onDaily(DailyCallback callback) {
        // Delegates with the currently selected city, which may be null; the two-argument form
        // then does nothing.
        onDaily(getViewModel().selectedCity.getValue(), callback);
    }

    /**
     * 请求指定城市的每日天气数据
     */
    @Override
    public void onDaily(MyCityInfo city, DailyCallback callback) {
        MainActivityViewModel viewModel = getViewModel();
        if (city != null) {
            // The daily key has no hour part, so daily data stays cached per city and address name
            // for any time of day, unlike the three other caches.
            String cacheKey = city.getCity() + city.getAddressName();
            System.out.println("请求数据：key:" + cacheKey);
            if (viewModel.dailyCache.getValue() != null && viewModel.dailyCache.getValue().containsKey(cacheKey) && viewModel.dailyCache.getValue().get(cacheKey) != null) {
                callback.onDailyData(viewModel.dailyCache.getValue().get(cacheKey));
            } else {
                ServerApi.getFifteenDaysWeather(city.getLon(), city.getLat(),new WeatherListCallback(viewModel, cacheKey, callback));
            }
        }
    }

    /**
     * 切换到多日天气页并定位到指定日期
     *
     * @param date 日期
     */
    @Override
    public void showDaysWeather(String date) {
        // Whether the days page existed is read before the tab change, because setting selectedTab
        // to 1 can run the observer, which creates a missing page; a new page gets the date
        // through its dateTime argument instead of the loop below.
        boolean noDaysFragment = daysWeatherFragment == null;
        selectedDate = date;
        MainActivityViewModel viewModel = getViewModel();
        viewModel.selectedTab.setValue(1);
        if (noDaysFragment) {
            return;
        }
        //根据选中的时间定位到某一天
        String dateTime = selectedDate;
        // Without a loaded day list or a date, the pager stays where it is.
        if (daysWeatherFragment.dayWeatherList == null || TextUtils.isEmpty(dateTime)) {
            return;
        }
        // The first day whose date string equals the requested one is selected; with no match the
        // page is left unchanged.
        for (int i = 0; i < daysWeatherFragment.dayWeatherList.size(); i++) {
            if (dateTime.equals(daysWeatherFragment.dayWeatherList.get(i).getDate())) {
                daysWeatherFragment.selectedIndex = i;
                daysWeatherFragment.binding.viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * 同步城市列表后打开侧边栏
     */
    @Override
    public void openCityDrawer() {
        // The drawer list is reloaded from prefs only when the stored count differs from the
        // adapter's item count.
        if (addCityFragment != null) {
            Log.v("mTAG", "更新城市列表");
            Context context = addCityFragment.getContext();
            if (context != null) {
                ArrayList<MyCityInfo> cityList = app.core.AppPrefs.getMyCityList(context);
                // A null stored list counts as empty, so a drawer showing cities is emptied when
                // none are saved.
                if (cityList == null) {
                    cityList = new ArrayList<>();
                }
                if (cityList.size() != addCityFragment.adapter.getItemCount()) {
                    addCityFragment.setCityList(cityList);
                }
            }
        }
        binding.drawerLayout.openDrawer(binding.drawerView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // 保存启动次数
        SharedPreferences sp = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putLong("AppLauncherCount", app.core.AppPrefs.getAppLauncherCount(this) + 1);
        et.commit();
        // The three onEventMainThread methods receive their events on the main thread from here
        // until onDestroy.
        EventBus.getDefault().register(this);
        // 启动桌面小组件后台更新服务
        try {
            Intent widgetIntent = new Intent(this, com.solvetix.qing.service.UpdateAppWidgetService.class);
            startService(widgetIntent);
        } catch (Exception e) {
        }
        System.out.println("onCreate=============");
        // Pages restored under their simple class names after a recreation are picked up here, so
        // the tab code below shows them instead of adding new copies.
        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the pages under their tags; they
        // are taken up again, so the tabs and the drawer show them instead of adding new ones.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName());
        daysWeatherFragment = (DaysWeatherFragment) fragmentManager.findFragmentByTag(DaysWeatherFragment.class.getSimpleName());
        airQualityFragment = (AirQualityFragment) fragmentManager.findFragmentByTag(AirQualityFragment.class.getSimpleName());
        settingFragment = (SettingFragment) fragmentManager.findFragmentByTag(SettingFragment.class.getSimpleName());
        addCityFragment = (AddCityListFragment) fragmentManager.findFragmentByTag(AddCityListFragment.class.getSimpleName());
        MainActivityViewModel viewModel = getViewModel();
        // Runs on each tab change and once when first active with the initial value 0 from the
        // ViewModel, which shows the home page.
        viewModel.selectedTab.observe(this, tab -> {
            // Before any page is shown the ad loader is posted to run 2500 ms later; later tab
            // switches load the ad at once.
            if (currentFragment == null) {
                new Handler().postDelayed(new InnerAdLoader(MainActivity.this),2500);
            } else {
                loadInnerAd();
            }
            Fragment targetFragment = null;
            // Pages are created on first need; tabs 1 and 2 get fresh arguments with the current
            // city each time, and tab 1 also gets selectedDate.
            switch (tab) {
                case 0:
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }
                    targetFragment = homeFragment;
                    break;
                case 1:
                    if (daysWeatherFragment == null) {
                        daysWeatherFragment = new DaysWeatherFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("dateTime",selectedDate);
                    bundle.putSerializable("city",getViewModel().selectedCity.getValue());
                    daysWeatherFragment.setArguments(bundle);
                    targetFragment = daysWeatherFragment;
                    break;
                case 2:
                    if (airQualityFragment == null) {
                        airQualityFragment = new AirQualityFragment();
                    }
                    Bundle aqiBundle = new Bundle();
                    aqiBundle.putSerializable("city", getViewModel().selectedCity.getValue());
                    airQualityFragment.setArguments(aqiBundle);
                    targetFragment = airQualityFragment;
                    break;
                case 3:
                    if (settingFragment == null) {
                        settingFragment = new SettingFragment();
                    }
                    targetFragment = settingFragment;
                    break;
            }
            // Switching hides the current page instead of removing it, so each page keeps its
            // state; a page not yet added is added under its simple class name, the tag that
            // initView looks up after a recreation, and commitAllowingStateLoss lets the switch go
            // through after state is saved.
            if (currentFragment != null && currentFragment != targetFragment) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (targetFragment.isAdded()) {
                    fragmentTransaction.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.hide(currentFragment).add(R.id.frameLayout,targetFragment,targetFragment.getClass().getSimpleName()).commitAllowingStateLoss();
                }
                currentFragment = targetFragment;
            } else if (currentFragment == null) {
                // The very first page is added without hiding anything; a restored one is already there.
                if (!targetFragment.isAdded()) {
                    fragmentManager.beginTransaction().add(R.id.frameLayout,targetFragment,targetFragment.getClass().getSimpleName()).commit();
                }
                currentFragment = targetFragment;
            }
        });

        // The city-adding screen also opens when prefs show no agreement and the app config value
        // is 0.
        if (!app.core.AppPrefs.isAgreed(this) && app.core.AppPrefs.getAppConfig(MyApplication.getAppContext()).getValue() == 0) {
            startActivity(new Intent(this, AddCityActivity.class));
        }
        // The drawer is stretched to the full screen width in pixels.
        ViewGroup.MarginLayoutParams params = (DrawerLayout.LayoutParams) binding.drawerView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        binding.drawerView.setLayoutParams(params);
        if (addCityFragment == null) {
            addCityFragment = new AddCityListFragment();
        }
        // The drawer page goes into frameLayout2 under its class-name tag unless a restored copy
        // is already added.
        if (!addCityFragment.isAdded()) {
            FragmentTransaction drawerTransaction = fragmentManager.beginTransaction();
            drawerTransaction.add(R.id.frameLayout2,addCityFragment,addCityFragment.getClass().getSimpleName()).commit();
        }
        // 初始化选中的城市
        if (app.core.AppPrefs.getMyCityList(this) == null || app.core.AppPrefs.getMyCityList(this).size() == 0) {
            startActivity(new Intent(this, AddCityActivity.class));
        } else {
            if (app.core.AppPrefs.getSelectCity(this) != null) {
                getViewModel().selectedCity.setValue(app.core.AppPrefs.getSelectCity(this));
            } else {
                getViewModel().selectedCity.setValue(app.core.AppPrefs.getMyCityList(this).get(0));
            }
        }
        // Registered after the initial value is set; LiveData still hands a new observer the
        // current value once active, so the initial city and each later selection are written back
        // to prefs.
        viewModel.selectedCity.observe(this, selectedCity -> {
            app.core.AppPrefs.setSelectCity(MainActivity.this, selectedCity);
        });
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * 获取布局文件ID
     *
     * @return 布局文件ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 返回变量ID
     */
    @Override
    public int getVariableId() {
        return 12;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_AddCity eb_addCity) {
        // Makes the added city the selected one and saves it, updates the drawer list, pushes the
        // city to each existing page and finally closes the drawer if it is open.
        if (eb_addCity != null && eb_addCity.myCityInfo != null) {
            getViewModel().selectedCity.setValue(eb_addCity.myCityInfo);
            app.core.AppPrefs.setSelectCity(this, eb_addCity.myCityInfo);
            if (addCityFragment != null) { // 刷新城市列表UI
                MyCityInfo newCity = eb_addCity.myCityInfo;
                if (newCity.isLocation()) {
                    // 若为定位城市，仅更新本地引用并刷新，无需操作列表
                    addCityFragment.locationCity = newCity;
                    addCityFragment.binding.addLocationCity.setVisibility(View.GONE);
                    addCityFragment.binding.locationCityLayout.setVisibility(View.VISIBLE);
                    addCityFragment.binding.locationCityName.setText(addCityFragment.locationCity.getAddressName());
                    addCityFragment.refreshLocationWeather();
                } else {
                    // 非定位城市，插入并局部刷新
                    CityListAdapter adapter = addCityFragment.adapter;
                    // The insert position is the count before adding, e.g. with 3 cities the new
                    // one goes in at index 3; the adapter's day weather list is cleared before
                    // requestWeather runs for the full city list.
                    int insertPos = adapter.getItemCount();
                    adapter.cities.add(newCity);
                    adapter.dayWeathers.clear();
                    adapter.notifyItemInserted(insertPos);
                    addCityFragment.requestWeather(addCityFragment.adapter.cities, true);
                }
            }
            if (homeFragment != null) {
                homeFragment.refreshCities();
            }
            if (daysWeatherFragment != null) {
                daysWeatherFragment.setCity(eb_addCity.myCityInfo);
            }
            if (homeFragment != null) {
                homeFragment.selectCity(eb_addCity.myCityInfo);
            }
            if (addCityFragment != null) {
                addCityFragment.updateSelection(eb_addCity.myCityInfo);
            }
            if (airQualityFragment != null) {
                airQualityFragment.getViewModel().city.setValue(eb_addCity.myCityInfo);
                airQualityFragment.refreshData();
            }
            if (binding.drawerLayout.isDrawerOpen(binding.drawerView)) {
                binding.drawerLayout.closeDrawer(binding.drawerView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_ClickEvent eb) {
        // Only clicks flagged as coming from the add button open the city-adding screen.
        if (eb.clickEvent) {
            if (eb.clickFromAdd) {
                handleAddClick();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_DeleteCity eb_deleteCity) {
        MyCityInfo myCityInfo = eb_deleteCity.myCityInfo;
        if (myCityInfo == null) {
            return;
        }
        MainActivityViewModel viewModel = getViewModel();
        // When the deleted city was the selected one, matched by address name, the first city left
        // in prefs is selected, or null when none remain.
        if (viewModel.selectedCity.getValue() != null && viewModel.selectedCity.getValue().getAddressName().equals(myCityInfo.getAddressName())) {
            ArrayList<MyCityInfo> myCityList = app.core.AppPrefs.getMyCityList(this);
            if (myCityList != null && myCityList.size() > 0) {
                viewModel.selectedCity.setValue(myCityList.get(0));
            } else {
                viewModel.selectedCity.setValue(null);
            }
        }
        if (homeFragment != null) {
            if (homeFragment.cities == null) {
                homeFragment.cities = new ArrayList<>();
            }
            // Remembers the address name of the home page shown before the delete, so the same
            // city can be found again in the reloaded list.
            String remainStr = null;
            if (homeFragment.currentIndex < homeFragment.cities.size()) {
                remainStr = homeFragment.cities.get(homeFragment.currentIndex).getAddressName();
            }
            ArrayList<MyCityInfo> list = homeFragment.cities;
            if (list != null) {
                list.clear();
                homeFragment.cities = null;
            }
            // The list is reloaded from prefs and currentIndex falls back to 0 when the remembered
            // city is not found.
            homeFragment.cities = app.core.AppPrefs.getMyCityList(homeFragment.getActivity());
            homeFragment.currentIndex = 0;
            for (int i = 0; i < homeFragment.cities.size(); i++) {
                if (!TextUtils.isEmpty(homeFragment.cities.get(i).getAddressName()) && homeFragment.cities.get(i).getAddressName().equals(eb_deleteCity.myCityInfo.getAddressName())) {
                    // Entries still carrying the deleted address name are removed, and i-- makes
                    // the loop check again the entry that shifts into the freed slot; e.g.
                    // removing index 1 of A, B, C moves C to index 1, which is checked next.
                    homeFragment.cities.remove(i);
                    i--;
                    continue;
                }
                if (!TextUtils.isEmpty(remainStr) && remainStr.equals(homeFragment.cities.get(i).getAddressName())) {
                    homeFragment.currentIndex = i;
                }
            }
            // All child pages are removed in one transaction before setupPager rebuilds the pager
            // from the new list; the pager then returns to the remembered index when it is in
            // range.
            FragmentTransaction transaction = homeFragment.getChildFragmentManager().beginTransaction();
            for (HomeChildFragment fragment : homeFragment.childFragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            homeFragment.setupPager();
            if (homeFragment.currentIndex < homeFragment.childFragments.size()) {
                ((FragmentHomeBinding) homeFragment.binding).viewPager.setCurrentItem(homeFragment.currentIndex);
            }
        }
        if (daysWeatherFragment != null) {
            ArrayList<MyCityInfo> list = app.core.AppPrefs.getMyCityList(daysWeatherFragment.getActivity());
            if (list != null && list.size() != 0) {
                // The days page moves to the first saved city only when its title shows the
                // deleted city's address name.
                String deleteName = eb_deleteCity.myCityInfo.getAddressName();
                String currentName = daysWeatherFragment.binding.tvCity.getText().toString();
                if ((""  + currentName).equals(deleteName)) {
                    daysWeatherFragment.setCity(list.get(0));
                }
            }
        }
    }

    /** The add button's click: opens AddCityActivity. */
    public void handleAddClick() {
        startActivity(new Intent(this, AddCityActivity.class));
    }

    private void loadInnerAd() {
        Log.v("mTAG_AD", "need load inner ad: 102567426");
        // A new manager is made for each load, and the same id string is passed every time.
        InterstitialManager interstitialManager = new InterstitialManager(this);
        interstitialManager.loadInterstitial("102567426");
    }

    /**
     * Prints the city and the latitude and longitude of each location fix to standard output.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            String addr = location.getAddrStr(); // 详细地址
            String country = location.getCountry(); // 国家
            String province = location.getProvince(); // 省级
            String city = location.getCity(); // 市级
            String district = location.getDistrict(); // 区级
            String street = location.getStreet(); // 街道
            String adcode = location.getAdCode(); // 区划代码
            String town = location.getTown(); // 乡镇
            System.out.println("获取到定位============城市：" + city); // 输出城市
            System.out.println("获取到定位============经纬度：" + location.getLatitude() + "," + location.getLongitude()); // 输出经纬度
        }
    }

    // 双击退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: an open drawer closes; any page other than home goes back to
        // tab 0; on home a press more than 2000 ms after the last toast shows the toast again, and
        // a press within 2000 ms finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.drawerLayout.isDrawerOpen(binding.drawerView)) {
                closeCityDrawer();
                return true;
            }
            if (currentFragment != homeFragment) {
                getViewModel().selectedTab.setValue(0);
                return true;
            } else {
                // lastBackPressTime starts at 0, so the first press on home always shows the
                // toast; e.g. presses at 0 ms and 1500 ms exit, while at 0 ms and 2500 ms the
                // second press only shows the toast again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    JsonUtils.showToast(MainActivity.this,"再点一次退出应用");
                    return true;
                }
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView, so no events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
