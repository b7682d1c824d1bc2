/*
 * Hosts the multi-day forecast as a pager of per-day child pages with a matching row of custom
 * tabs. initView takes the city from the arguments, or else the first saved city, then registers a
 * daily callback with the host's WeatherListener. Each daily result, and each later setCity call,
 * rebuilds all child pages and tabs through setupPagesAndTabs. That method selects the tab for the
 * requested date or today and starts the weather animation for that day. Tab and page listeners
 * are replaced on every rebuild.
 */
package com.solvetix.qing.ui.daysweather;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.svkj.basemvvm.base.MvvmFragment;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.WeatherAssets;
import com.solvetix.qing.databinding.FragmentDaysWeatherBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.weather.callback.DailyCallback;
import app.weather.callback.WeatherListener;
import app.callbacks.daysweather.DaysWeatherPageListener;
import app.callbacks.daysweather.DaysWeatherPagerAdapter;
import app.callbacks.daysweather.DaysWeatherTabListener;
import app.core.AppPrefs;
import app.core.WeatherUtils;

public class DaysWeatherFragment extends MvvmFragment<FragmentDaysWeatherBinding, DaysWeatherViewModel> {
    /**
     * Days shown as pages and tabs, replaced by each daily callback. Index i is both page i and
     * tab i.
     */
    public ArrayList<DayWeatherInfo> dayWeatherList = new ArrayList<>();
    public ArrayList<DaysWeatherChildFragment> childFragments;
    public SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM/dd");
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public WeatherListener dataListener;
    public MyCityInfo cityInfo;
    /**
     * Index of the highlighted day, 0 before any build. When no day matches the selection date, it
     * keeps the value from the previous build.
     */
    public int selectedIndex = 0;
    /**
     * Optional date to select, from the "dateTime" argument. When it is empty, today's date is
     * used.
     */
    public String dateTime;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_days_weather;
    }

    @Override
    public void initData() {
    }

    @Override
    public DaysWeatherViewModel getViewModel() {
        return createViewModel(DaysWeatherViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public void initView(View v) {
        if (getArguments() != null) {
            cityInfo = (MyCityInfo) getArguments().get("city");
            dateTime = (String) getArguments().get("dateTime");
        }

        // Without a city argument, the first saved city is used. An empty or missing list leaves
        // cityInfo null, and the city label and view model are then left untouched.
        if (cityInfo == null) {
            ArrayList<MyCityInfo> mList = AppPrefs.getMyCityList(getActivity());
            if(mList != null && mList.size() >0){
                cityInfo = mList.get(0);
            }else {
                cityInfo = null;
            }
        }

        dataListener.onDaily(new DailyCallback() {
            @Override
            public void onDailyData(ArrayList<DayWeatherInfo> dayWeatherList) {
                DaysWeatherFragment.this.dayWeatherList = dayWeatherList;
                setupPagesAndTabs(DaysWeatherFragment.this);
            }
        });

        if(cityInfo!= null){
            binding.tvCity.setText(""+cityInfo.getAddressName());
            getViewModel().cityData.setValue(cityInfo);
        }

        binding.tvCity.setSelected(true);
    }

    public static void setupPagesAndTabs(DaysWeatherFragment v) {
        // The selection date is the dateTime argument when it is non-empty, else today in
        // yyyy-MM-dd, the same format as the day dates.
        String date = !TextUtils.isEmpty(v.dateTime) ? v.dateTime : v.dateFormat.format(new Date());
        // The list is reused and cleared, so the same list object stays on the fragment across
        // rebuilds.
        if (v.childFragments == null) {
            v.childFragments = new ArrayList<>();
        } else {
            v.childFragments.clear();
        }
        for (int i = 0; i < v.dayWeatherList.size(); i++) {
            DaysWeatherChildFragment fr = new DaysWeatherChildFragment();
            Bundle bundle = new Bundle();
            // Each child gets its day's date, the city and its index. Position 0 makes the child
            // hide its layoutHiddenAtFirst.
            bundle.putSerializable("dateTime", v.dayWeatherList.get(i).getDate());
            bundle.putSerializable("city", v.cityInfo);
            bundle.putInt("position", i);
            fr.setArguments(bundle);
            v.childFragments.add(fr);
        }

        DaysWeatherPagerAdapter adapter = new DaysWeatherPagerAdapter(v, v.getChildFragmentManager());
        v.binding.viewPager.setAdapter(adapter);

        // Tabs are rebuilt from scratch, so their count and order follow dayWeatherList.
        v.binding.tabLayout.removeAllTabs();
        int amberColor = Color.parseColor("#FFFAB300");
        int blueColor = Color.parseColor("#FF32A3FF");
        for(int i =0;i < v.dayWeatherList.size(); i++){
            TabLayout.Tab itemTab = v.binding.tabLayout.newTab();
            itemTab.setCustomView(R.layout.item_days_weather_tab);
            TextView day = itemTab.getCustomView().findViewById(R.id.tv_day);
            TextView dateText = itemTab.getCustomView().findViewById(R.id.tv_date);
            View selectTag = itemTab.getCustomView().findViewById(R.id.tab_indicator);
            // Selection is marked on the tab's own views. If several days share the date, the last
            // one sets selectedIndex.
            if (date.equals(v.dayWeatherList.get(i).getDate())) {
                day.setSelected(true);
                dateText.setSelected(true);
                selectTag.setSelected(true);
                v.selectedIndex = i;
            } else {
                day.setSelected(false);
                dateText.setSelected(false);
                selectTag.setSelected(false);
            }

            // Yesterday's tab ("昨天") is dimmed to half opacity.
            if ("昨天".equals(WeatherUtils.getRelativeDayName(v.dayWeatherList.get(i).getDate()))) {
                day.setAlpha(0.5f);
                dateText.setAlpha(0.5f);
            }

            String showDay = WeatherUtils.getRelativeDayName(v.dayWeatherList.get(i).getDate());
            day.setText(showDay);
            // The colour follows the relative day name: weekend days use amberColor, today uses
            // blueColor, and all other days use white.
            if ("周六".equals(showDay) || "周日".equals(showDay)) {
                day.setTextColor(amberColor);
            } else if ("今天".equals(showDay)) {
                day.setTextColor(blueColor);
            } else {
                day.setTextColor(Color.WHITE);
            }

            try {
                // The yyyy-MM-dd date is reformatted as MM/dd. A parse failure is printed and
                // leaves the date text unset.
                Date temp = v.dateFormat.parse(v.dayWeatherList.get(i).getDate());
                dateText.setText(v.monthDayFormat.format(temp));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            v.binding.tabLayout.addTab(itemTab);
        }

        // The listeners of an earlier build are removed so each event is handled once.
        v.binding.tabLayout.clearOnTabSelectedListeners();
        v.binding.viewPager.clearOnPageChangeListeners();
        v.binding.tabLayout.addOnTabSelectedListener(new DaysWeatherTabListener(v));
        v.binding.viewPager.addOnPageChangeListener(new DaysWeatherPageListener(v));
        // Shows the page of the highlighted day.
        v.binding.viewPager.setCurrentItem(v.selectedIndex);

        v.playSkyconAnimation();
    }

    /**
     * Loads and plays the Lottie animation chosen from the selected day's sky description. A null
     * list or an index past the end leaves the animation unchanged.
     */
    public final void playSkyconAnimation() {
        if (dayWeatherList != null && selectedIndex < dayWeatherList.size()) {
            WeatherAssets assets = WeatherUtils.getWeatherAssets(dayWeatherList.get(selectedIndex).getSkyconDesc());
            binding.lottieWeather.setImageAssetsFolder(assets.animFolder);
            binding.lottieWeather.setAnimation(assets.animJson);
            binding.lottieWeather.playAnimation();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement WeatherListener, or this cast throws ClassCastException.
        dataListener = (WeatherListener) context;
    }

    /**
     * Switches to another city. It updates the label, the view model and the field, then asks for
     * daily data again, and that callback rebuilds pages and tabs for the new city. A null city is
     * ignored.
     */
    public void setCity(MyCityInfo cityInfo) {
        if(cityInfo!= null){
            binding.tvCity.setText(""+cityInfo.getAddressName());
            getViewModel().cityData.setValue(cityInfo);
            this.cityInfo = cityInfo;
            dataListener.onDaily(new DailyCallback() {
                @Override
                public void onDailyData(ArrayList<DayWeatherInfo> dayWeatherList) {
                    DaysWeatherFragment.this.dayWeatherList = dayWeatherList;
                    setupPagesAndTabs(DaysWeatherFragment.this);
                }
            });
        }
    }
}
