/*
 * Shows one city's weather page. initView reads the city from the fragment arguments, stores it in
 * the fragment-scoped ViewModel and requests fifteen-day and 24-hour forecasts, whose callbacks
 * fill the ViewModel's LiveData. Daily data fills the today and tomorrow cards, the sun times, a
 * spoken announcement text and a broadcast intent, and also triggers a realtime request. Realtime
 * data sets the realtime panel and weather animation, and hourly data feeds the hour adapter and
 * description line. updateAnimation reloads the animation only once both sunTimes and animName are
 * known and their key has changed, while switchDays swaps the list and chart child fragments.
 */
package com.solvetix.qing.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.solvetix.qing.R;
import com.svkj.basemvvm.base.MvvmFragment;
import com.solvetix.qing.adapter.HomeHoursWeatherAdapter;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.bean.RealtimeWeatherInfo;
import com.solvetix.qing.bean.WeatherAssets;
import com.solvetix.qing.databinding.FragmentHomeChildBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.weather.core.ads.AdView;
import app.weather.callback.CityView;
import app.weather.net.ServerApi;
import app.callbacks.home.DayWeatherClickListener;
import app.callbacks.home.DayWeatherListCallback;
import app.callbacks.home.HourWeatherListCallback;
import app.callbacks.home.RealtimeInfoCallback;
import app.callbacks.home.ScrollHeightUpdater;
import app.callbacks.home.HomeChildNightChecker;
import app.callbacks.home.HomeChildNightCheckerWithKey;
import app.core.WeatherUtils;
import app.util.StringUtils;
import common.util.JsonUtils;

public class HomeChildFragment extends MvvmFragment<FragmentHomeChildBinding, HomeFragmentChildViewModel> {
    /**
     * Index that switchDays treats as the list view; index 1 selects the chart, and each delivery
     * of daily data resets to this value.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read from the "city" argument in initView, then used in the announcement, the broadcast
     * location and the arguments of both child fragments.
     */
    public MyCityInfo cityInfo;
    /**
     * Filled in onAttach by casting the host context, so the hosting activity must implement
     * CityView or the cast throws ClassCastException.
     */
    public CityView parentCallback;
    /**
     * Created at most once, by whichever of initView or setUserVisibleHint first sees
     * visibleToUser and viewReady both true.
     */
    public AdView topAdView = null;
    /**
     * Created once, the first time the scroll position passes the 1300 threshold in the scroll
     * listener.
     */
    public AdView scrollAdView = null;
    public TextView sunriseView;
    public TextView sunsetView;
    /**
     * Created lazily by switchDays and reused afterwards; only its arguments are replaced on later
     * switches.
     */
    public HomeDaysWeatherFragment listFragment;
    public HomeDaysWeatherFragment chartFragment;
    //当前Fragment
    public HomeDaysWeatherFragment currentFragment;
    /**
     * Last value passed to setUserVisibleHint; initView reads it to decide whether the top ad can
     * be shown right away.
     */
    public boolean visibleToUser = false;
    /**
     * Set at the end of adapter setup in initView, so setUserVisibleHint can use binding only
     * after the view exists.
     */
    public boolean viewReady = false;
    /**
     * Becomes true once the realtime observer has loaded an animation; until then
     * setUserVisibleHint does not play or pause it.
     */
    public boolean animationLoaded = false;
    /**
     * Set when the top ad is created; the realtime observer starts the animation at once only
     * after this.
     */
    public boolean adShown = false;
    public HomeHoursWeatherAdapter hoursAdapter;
    //两个日出日落时间(时间戳)
    @Size(2)
    public long[] sunTimes = null;
    //当前实况动画名称
    public String animName = null;
    //最后一次判定的动画Key
    public String lastAnimKey = null;
    //逐日天气
    public ArrayList<DayWeatherInfo> dayWeathers;

    /**
     * Empty public no-arg constructor, which the Android framework needs when it recreates the
     * fragment.
     */
    public HomeChildFragment() {
    }

    //播报天气信息
    public String broadcastText;

    @Override
    public HomeFragmentChildViewModel getViewModel() {
        // ViewModelProviders scopes the ViewModel to this fragment, so every getViewModel call
        // returns the same instance and all the calls in this class share one state.
        return ViewModelProviders.of(this,
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
                .get(HomeFragmentChildViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_child;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a CityView; the reference is kept for the
        // lifetime of the fragment.
        parentCallback = (CityView) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (scrollAdView != null) {
            scrollAdView.destroy();
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        hoursAdapter = new HomeHoursWeatherAdapter(requireContext());
        binding.hoursRecyclerView.setAdapter(hoursAdapter);
        // Flag set only after the adapter is attached, because setUserVisibleHint reads binding
        // once it sees this flag.
        viewReady = true;
        // Covers a visibility hint that arrived before the view existed; setUserVisibleHint
        // handles the opposite order.
        if (visibleToUser && topAdView == null) {
            topAdView = new AdView(getActivity());
            topAdView.show(binding.topAdContainer, "YOUR_AD_POS_ID");
            adShown = true;
        }

        sunriseView = view.findViewById(R.id.home_detail_sunrise_tv);
        sunsetView = view.findViewById(R.id.home_detail_sunset_tv);
        // The anonymous Target posts a ScrollHeightUpdater to the header's message queue from its
        // instance initializer, so the update runs after this listener is installed.
        binding.scrollView.setOnScrollChangeListener(new ScrollHeightUpdater.Target(binding.headerLayout) {
            {
                binding.headerLayout.post(new ScrollHeightUpdater(this));
            }

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY ) {
                // Threshold comes from JsonUtils.dpToPx(getActivity(), 1300); the null check
                // limits the scroll ad to a single instance.
                if (scrollAdView == null && scrollY > JsonUtils.dpToPx(getActivity(), 1300.0F)) {
                    scrollAdView = new AdView(getActivity());
                    scrollAdView.show(binding.bottomAdContainer, "YOUR_AD_POS_ID");
                }

                // Guards the division; for example scrollY 150 with scrollHeight 300 gives alpha
                // 0.5 on the parent HomeFragment, and it is only applied when the parent is a
                // HomeFragment.
                if (scrollHeight > 0) {
                    Fragment fragment = getParentFragment();
                    if (fragment instanceof HomeFragment) {
                        ((HomeFragment) fragment).setHeaderAlpha((float) binding.scrollView.getScrollY() / scrollHeight);
                    }
                }
            }
        });
        // Only with arguments are cityInfo and cityLiveData set; without them the realtime and
        // forecast requests below are skipped.
        if (getArguments() != null) {
            cityInfo = (MyCityInfo) getArguments().get("city");
            broadcastText = getResources().getString(R.string.app_name) + "为您播报," + cityInfo.getAddressName();
            getViewModel().cityLiveData.setValue(cityInfo);
        }
        getViewModel().selectedIndex.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // Values are expected as Integer: 0 for the list, 1 for the chart.
                int index = (int) o;
                switchDays(HomeChildFragment.this, index);
            }
        });
        // Runs on each daily forecast delivery and drives most of the page: realtime request,
        // cards, sun times, announcement, broadcast and the list reset.
        getViewModel().dailyLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ArrayList<DayWeatherInfo> weatherInfos = (ArrayList<DayWeatherInfo>) o;
                // Ignores deliveries after the fragment is detached or with no list.
                if (getActivity() == null || weatherInfos == null) {
                    return;
                }
                //获取天气
                HomeFragmentChildViewModel viewModel = getViewModel();
                if (viewModel.cityLiveData.getValue() != null) {
                    // Each daily delivery starts a realtime request, whose result arrives in
                    // realtimeLiveData below.
                    ServerApi.getRealtimeWeather(viewModel.cityLiveData.getValue().getLon(), viewModel.cityLiveData.getValue().getLat(),
                        new RealtimeInfoCallback(viewModel));
                }
                // Stored before switchDays at the end, which returns early while this is null.
                dayWeathers = weatherInfos;
                // Each delivery builds the announcement again from the city prefix.
                broadcastText = getResources().getString(R.string.app_name) + "为您播报," + cityInfo.getAddressName();
                //获取当前天数
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Entries are matched by day-of-year alone, ignoring the year. With today at day
                // 120, the entry for day 120 fills the today card, the one for day 121 fills the
                // tomorrow card, and all others are skipped. Tomorrow's day is read after adding a
                // day, so on December 31 it is day 1.
                int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                int nextDay = calendar.get(Calendar.DAY_OF_YEAR);
                for (int index = 0; index < weatherInfos.size(); index++) {
                    // If parsing fails, date stays at the current time, so that entry counts as
                    // today.
                    Date date = new Date();
                    try {
                        date = simpleDateFormat.parse(weatherInfos.get(index).getDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    calendar.setTime(date);
                    int realDay = calendar.get(Calendar.DAY_OF_YEAR);
                    if (currentDay == realDay) {
                        //设置今天的卡片
                        binding.todayCard.setOnClickListener(new DayWeatherClickListener(HomeChildFragment.this, weatherInfos, index));
                        String pollutionLevel = WeatherUtils.getPollutionLevel(weatherInfos.get(index).getChnAqi());
                        // broadcastText starts with the city prefix set above. The today part is
                        // appended here and the tomorrow part, which ends the announcement, in the
                        // branch below, in list order.
                        broadcastText += ",今天天气" + weatherInfos.get(index).getSkyconDesc() + "气温" + weatherInfos.get(index).getMin() + "到" + weatherInfos.get(index).getMax() + "摄氏度，空气质量" + pollutionLevel;

                        binding.todayCard.temperatureText.setText(weatherInfos.get(index).getMin()+"~"+weatherInfos.get(index).getMax()+"°");
                        if (!TextUtils.isEmpty(weatherInfos.get(index).getSkyconDesc())) {
                            binding.todayCard.skyconText.setText(weatherInfos.get(index).getSkyconDesc());
                            binding.todayCard.iconView.setImageResource(WeatherUtils.getIcon2Id(weatherInfos.get(index).getSkyconDesc()));
                        }
                        //获取日出-日落之间的时间
                        String sunrise = weatherInfos.get(index).getSunRise();
                        String sunset = weatherInfos.get(index).getSunset();
                        // When getSunTime returns null, sunTimes keeps its earlier value and
                        // updateAnimation may still wait.
                        Pair<DayWeatherInfo.SunTimeInfo, DayWeatherInfo.SunTimeInfo> sunTime = DayWeatherInfo.getSunTime(sunrise, sunset);
                        if (sunTime != null) {
                            sunTimes = new long[]{sunTime.first.time, sunTime.second.time};
                        }
                        // Called here as well as from the realtime observer, because the animation
                        // needs both sunTimes and animName, which arrive in either order.
                        updateAnimation();
                        //今天的日出日落
                        Pair<DayWeatherInfo.SunTimeInfo, DayWeatherInfo.SunTimeInfo> adapterSunTime = DayWeatherInfo.getSunTime(sunrise, sunset);
                        // A null pair clears today's sun events so the hour list shows none for
                        // today.
                        if (adapterSunTime == null) {
                            hoursAdapter.todaySunrise = null;
                            hoursAdapter.todaySunset = null;
                        } else {
                            hoursAdapter.todaySunrise = new HomeHoursWeatherAdapter.SunEvent(true,
                                    adapterSunTime.first.time, (byte) adapterSunTime.first.hour, sunrise);
                            hoursAdapter.todaySunset = new HomeHoursWeatherAdapter.SunEvent(false,
                                    adapterSunTime.second.time, (byte) adapterSunTime.second.hour, sunset);
                        }
                        hoursAdapter.refresh();
                        //发送今日天气广播
                        {
                            // Skipped when the fragment has no context; the intent carries
                            // location, icon, weather text and air quality under the action below.
                            Context con = HomeChildFragment.this.getContext();
                            if (con != null) {
                                DayWeatherInfo weather = weatherInfos.get(index);
                                String skyCon = weather.getSkyconDesc();
                                MyCityInfo currentCityInfo = HomeChildFragment.this.cityInfo;
                                String location = currentCityInfo == null ? "" : currentCityInfo.getNotifyName();
                                // Icon chosen through a HomeChildNightChecker on this fragment, so
                                // it can differ from the card icon given by getIcon2Id.
                                int icon = WeatherUtils.selectWeatherAssets(skyCon, new HomeChildNightChecker(HomeChildFragment.this)).getIconId();
                                String weatherText = StringUtils.concatParts("今日", skyCon, " ")
                                    .append(weather.getMin()).append("~").append(weather.getMax()).append("°").toString();
                                String air = WeatherUtils.getAirQualityLevel(weather.getChnAqi());
                                con.sendBroadcast(new Intent("com.solvetix.qing.TODAY_WEATHER")
                                    .putExtra("location", location)
                                    .putExtra("icon", icon)
                                    .putExtra("weather", weatherText)
                                    .putExtra("air", air));
                            }
                        }
                        // Builds the detail sun line; sunrise "06:10" and sunset "18:30" give "日出
                        // 06:10 / 日落 18:30".
                        StringBuilder sb = new StringBuilder();
                        if (!TextUtils.isEmpty(sunrise)) {
                            sunriseView.setText(sunrise);
                            sb.append("日出 ").append(sunrise).append(" / ");
                        }
                        if (!TextUtils.isEmpty(sunset)) {
                            sunsetView.setText(sunset);
                            sb.append("日落 ").append(sunset);
                        }
                        binding.dailyDetailView.setSunTime(sb.toString());
                    } else if (nextDay == realDay) {
                        //获取日出-日落之间的时间
                        String sunrise = weatherInfos.get(index).getSunRise();
                        String sunset = weatherInfos.get(index).getSunset();
                        // Tomorrow's pair only feeds the adapter's tomorrow events; it does not
                        // change sunTimes or the animation.
                        Pair<DayWeatherInfo.SunTimeInfo, DayWeatherInfo.SunTimeInfo> sunTime = DayWeatherInfo.getSunTime(sunrise, sunset);
                        if (sunTime == null) {
                            hoursAdapter.tomorrowSunrise = null;
                            hoursAdapter.tomorrowSunset = null;
                        } else {
                            hoursAdapter.tomorrowSunrise = new HomeHoursWeatherAdapter.SunEvent(true,
                                    sunTime.first.time, (byte) sunTime.first.hour, sunrise);
                            hoursAdapter.tomorrowSunset = new HomeHoursWeatherAdapter.SunEvent(false,
                                    sunTime.second.time, (byte) sunTime.second.hour, sunset);
                        }
                        hoursAdapter.refresh();

                        //设置明天的卡片
                        binding.tomorrowCard.setOnClickListener(new DayWeatherClickListener(HomeChildFragment.this, weatherInfos, index));
                        // Closes the announcement, so a full text reads city prefix, then today,
                        // then tomorrow when today's entry comes first in the list.
                        broadcastText += ",明天天气" + weatherInfos.get(index).getSkyconDesc() + "气温" + weatherInfos.get(index).getMin() + "到" + weatherInfos.get(index).getMax() + "摄氏度。播报结束。";
                        binding.tomorrowCard.temperatureText.setText(weatherInfos.get(index).getMin()+"~"+weatherInfos.get(index).getMax()+"°");
                        if (!TextUtils.isEmpty(weatherInfos.get(index).getSkyconDesc())) {
                            binding.tomorrowCard.skyconText.setText(weatherInfos.get(index).getSkyconDesc());
                            binding.tomorrowCard.iconView.setImageResource(WeatherUtils.getIcon2Id(weatherInfos.get(index).getSkyconDesc()));
                        }
                    }
                }
                // Every delivery of daily data switches back to the list, replacing any chart
                // selection.
                switchDays(HomeChildFragment.this, DEFAULT_INDEX);
            }
        });
        //实时数据观察者
        getViewModel().realtimeLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The realtime result first refreshes the daily detail view, then the live panel
                // and the animation.
                RealtimeResultData info = (RealtimeResultData) o;

                // Only runs when daily data exists; the detail view needs the whole list plus the
                // entry for today.
                if (getViewModel().dailyLiveData.getValue() != null && getViewModel().dailyLiveData.getValue().size() > 0) {
                    // Parse errors are swallowed by the catch below, so an unparsable entry is
                    // simply skipped in the search.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    Calendar calendar = Calendar.getInstance();
                    int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                    DayWeatherInfo today = null;
                    for (DayWeatherInfo dayWeatherInfo : getViewModel().dailyLiveData.getValue()) {
                        try {
                            Date date = dateFormat.parse(dayWeatherInfo.getDate());
                            calendar.setTime(date);
                            int day = calendar.get(Calendar.DAY_OF_YEAR);
                            if (dayOfYear == day) {//同一天数(今天)
                                today = dayWeatherInfo;
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Falls back to the first entry when no date matches today's day of year.
                    if (today == null) {
                        today = getViewModel().dailyLiveData.getValue().get(0);
                    }
                    binding.dailyDetailView.setData(getViewModel().dailyLiveData.getValue(), today, cityInfo);
                }
                if (info.getRealtime() != null) {
                    RealtimeWeatherInfo realtime = info.getRealtime();
                    binding.realtimeView.setRealtimeData(realtime);
                    // Loads the animation for the realtime condition straight away, without the
                    // night check that updateAnimation applies.
                    WeatherAssets assets = WeatherUtils.getWeatherAssets(realtime.getSkyconDesc());
                    binding.weatherAnimView.setImageAssetsFolder(assets.animFolder);
                    binding.weatherAnimView.setAnimation(assets.animJson);
                    animationLoaded = true;
                    // Plays immediately only after the top ad was shown; otherwise
                    // setUserVisibleHint starts playback when the page becomes visible.
                    if (adShown) {
                        binding.weatherAnimView.playAnimation();
                    }
                    animName = assets.name;
                    // animName is set before this call so updateAnimation can pick the night-aware
                    // assets once sunTimes is also known.
                    updateAnimation();
                }
            }
        });
        //逐小时天气观察者
        getViewModel().hourlyLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The list is given to the adapter before the null check, so a null delivery is
                // passed on unchanged.
                ArrayList<HourWeatherInfo> weatherInfos = (ArrayList<HourWeatherInfo>) o;
                //刷新逐小时天气
                hoursAdapter.hourlyInfos = weatherInfos;
                hoursAdapter.refresh();
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date currentDate = new Date();
                String curDay = dayFormat.format(currentDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDate);
                // Current hour of day, 0 to 23, compared with each entry's parsed hour.
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                if (weatherInfos != null) {
                    // The entry for the current hour of today sets weatherDescText when its
                    // description is non-empty.
                    for (int index = 0; index < weatherInfos.size(); index++) {
                        try {
                            Date date = timeFormat.parse(weatherInfos.get(index).getDateTime());
                            calendar.setTime(date);
                            int realHour = calendar.get(Calendar.HOUR_OF_DAY);
                            //刷新天气状况
                            if (realHour == currentHour && curDay.equals(dayFormat.format(date)) && !TextUtils.isEmpty(weatherInfos.get(index).getDescription())) {
                                binding.weatherDescText.setText(weatherInfos.get(index).getDescription());
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        //逐日天气
        HomeFragmentChildViewModel viewModel = getViewModel();
        if (viewModel.cityLiveData.getValue() != null) {
            // Result arrives through DayWeatherListCallback into dailyLiveData, whose observer is
            // registered above.
            ServerApi.getFifteenDaysWeather(viewModel.cityLiveData.getValue().getLon(), viewModel.cityLiveData.getValue().getLat(),
                new DayWeatherListCallback(viewModel));
        }
        //逐小时天气
        if (viewModel.cityLiveData.getValue() != null) {
            // Asks for 24 hours; results reach hourlyLiveData through HourWeatherListCallback.
            ServerApi.getManyHoursWeather(viewModel.cityLiveData.getValue().getLon(), viewModel.cityLiveData.getValue().getLat(),
                24, new HourWeatherListCallback(viewModel));
        }
    }

    /**
     * Reloads the animation only when the asset choice changes, keyed by animName plus a suffix
     * written by the night checker.
     */
    public void updateAnimation() {
        //日出-日落时间未确定,只能等待~
        if (sunTimes == null || animName == null) return;
        // One-element array that HomeChildNightCheckerWithKey can write its suffix into; it starts
        // as "" so no suffix is added if nothing is written.
        String[] keyHolder = new String[]{""};
        WeatherAssets assets = WeatherUtils.selectWeatherAssets(animName, new HomeChildNightCheckerWithKey(this, keyHolder));
        String key = animName + keyHolder[0];
        Log.v("mTAG_Anim", StringUtils.newBuilder("oldKey: ").append(this.lastAnimKey).append(" | key: ").append(key).toString());
        // With animName A and suffix S the key is A+S; a later call with the same pair returns
        // here without restarting playback.
        if (Objects.equals(this.lastAnimKey, key)) {
            Log.v("mTAG_Anim", " => 未变更");
            return;
        }
        // Key is recorded before loading, so the next call compares against this choice.
        this.lastAnimKey = key;
        binding.weatherAnimView.setImageAssetsFolder(assets.animFolder);
        binding.weatherAnimView.setAnimation(assets.animJson);
        binding.weatherAnimView.playAnimation();
    }

    /**
     * 切换逐日天气的列表 & 趋势图
     */
    public static void switchDays(HomeChildFragment fragment, int index) {
        // Returns until daily data has been delivered, so early selections from selectedIndex have
        // no effect.
        if (fragment.dayWeathers == null) {
            return;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        //显示列表或趋势图  0 或者 1
        HomeDaysWeatherFragment newFragment = null;
        switch (index) {
            //默认显示列表
            case DEFAULT_INDEX:
                fragment.binding.dayToggleView.updateToggleState(true);
                if (fragment.listFragment == null) {
                    fragment.listFragment = new HomeDaysWeatherFragment();
                }
                // Arguments are replaced on every switch with the current city and the type (0
                // list, 1 chart).
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putSerializable("city", fragment.cityInfo);
                fragment.listFragment.setArguments(bundle);
                newFragment = fragment.listFragment;
                break;
            //切换趋势图
            case 1:
                fragment.binding.dayToggleView.updateToggleState(false);
                if (fragment.chartFragment == null) {
                    fragment.chartFragment = new HomeDaysWeatherFragment();
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", index);
                bundle1.putSerializable("city", fragment.cityInfo);
                fragment.chartFragment.setArguments(bundle1);
                newFragment = fragment.chartFragment;
                break;
            default:
                break;
        }
        // When switching, the old fragment is hidden, not removed, so both stay alive and keep
        // their state.
        if (fragment.currentFragment != null && fragment.currentFragment != newFragment) {
            FragmentTransaction trans = manager.beginTransaction();
            // The first switch to a fragment adds it to the container under its simple class name;
            // later switches only show it.
            if (!newFragment.isAdded()) {
                trans.hide(fragment.currentFragment).add(R.id.fl_day_weather_container, newFragment, newFragment.getClass().getSimpleName()).commitAllowingStateLoss();
            } else {
                trans.hide(fragment.currentFragment).show(newFragment).commitAllowingStateLoss();
            }
            fragment.currentFragment = newFragment;
        } else if (fragment.currentFragment == null) {
            manager.beginTransaction().add(R.id.fl_day_weather_container, newFragment, newFragment.getClass().getSimpleName()).commit();
            fragment.currentFragment = newFragment;
        }
        return;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("子HomeFragment:" + isVisibleToUser);
        visibleToUser = isVisibleToUser;
        //加载头部状态栏广告
        if (visibleToUser && viewReady) {
            if (topAdView == null) {
                topAdView = new AdView(getActivity());
                topAdView.show(binding.topAdContainer, "YOUR_AD_POS_ID");
                adShown=true;
            }
        }
        // Play and pause act only after an animation has been loaded, so hints before the first
        // realtime result do nothing to it.
        if (animationLoaded) {
            if (isVisibleToUser) {
                System.out.println("Lottie动画播放");
                binding.weatherAnimView.playAnimation();
            } else {
                System.out.println("Lottie动画暂停");
                binding.weatherAnimView.pauseAnimation();
            }
        }
    }
}
