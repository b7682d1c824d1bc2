/*
 * Shows a tab strip and a pager with fifteen consecutive days, starting with yesterday. initView
 * builds one MyDateBean per day with a label and a month/day text. It gives each day its own child
 * fragment through the "data" argument, and dresses each tab with a custom view. It then attaches
 * the listener classes, which receive the activity, and opens the page named by the "position"
 * extra.
 */
package com.solvetix.qing.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.svkj.basemvvm.base.MvvmActivity;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.MyDateBean;
import com.solvetix.qing.databinding.ActivityDaysWeatherDetailsBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.callbacks.home.DaysDetailsPagerAdapter;
import app.callbacks.home.DaysDetailsTabListener;
import app.callbacks.home.DaysDetailsPageListener;
import app.core.WeatherUtils;

public class DaysWeatherDetailsActivity extends MvvmActivity<ActivityDaysWeatherDetailsBinding, DaysWeatherDetailsViewModel> {
    /**
     * Page shown first, taken from the "position" extra and 0 when it is absent.
     */
    public int initialPosition = 0;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
    public ArrayList<MyDateBean> dates;
    public ArrayList<DaysWeatherDetailsChildFragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_days_weather_details;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public DaysWeatherDetailsViewModel getViewModel() {
        return createViewModel(DaysWeatherDetailsViewModel.class);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras the first page stays at index 0.
            this.initialPosition = getIntent().getExtras().getInt("position", 0);
        }
        dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
        // The loop adds a day before each entry, so starting two days back makes entry 0 today
        // minus one day. Entry 14 is then today plus thirteen days.
        calendar.add(Calendar.DAY_OF_YEAR, -2);
        for (int i = 0; i < 15; i++) {
            MyDateBean bean = new MyDateBean();
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            Date day = calendar.getTime();

            bean.setDate(day);
            // the list starts with yesterday, one day per entry
            if(i==0){
                bean.setDayText("昨天");
            }else if(i==1){
                bean.setDayText("今天");
            }else if(i==2){
                bean.setDayText("明天");
            }else{
                // Entries past the first three are labelled with their weekday name.
                bean.setDayText(WeatherUtils.getWeekdayName(day));
            }
            String date = formatter.format(day);
            bean.setMonthDateText(date);
            dates.add(bean);

        }
        this.dateFormat.format(new Date());

        fragments = new ArrayList<>();
        // Each day's bean is passed as a Serializable argument, so each fragment carries the day
        // it shows.
        for (int i = 0; i < dates.size(); i++) {
            DaysWeatherDetailsChildFragment fragment = new DaysWeatherDetailsChildFragment();
            Bundle args = new Bundle();
            args.putSerializable("data", dates.get(i));
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        DaysDetailsPagerAdapter daysDetailsPagerAdapter = new DaysDetailsPagerAdapter(this, getSupportFragmentManager());
        this.binding.viewPager.setAdapter(daysDetailsPagerAdapter);

        // The tabs come from the pager adapter here, so the loop below expects a tab at every date
        // index.
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
        for (int i = 0; i < this.dates.size(); i++) {
            TabLayout.Tab tabAt = this.binding.tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_days_details);
            TextView textView = tabAt.getCustomView().findViewById(R.id.tv_day);
            TextView textView2 = tabAt.getCustomView().findViewById(R.id.tv_date);
            // The tab indicator inside each custom tab view starts hidden.
            tabAt.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.GONE);
            // The first tab, yesterday, is drawn at half opacity.
            if (i == 0) {
                textView.setAlpha(0.5f);
                textView2.setAlpha(0.5f);
            }
            textView.setText(dates.get(i).getDayText());
            textView2.setText(dates.get(i).getMonthDateText());
        }

        this.binding.tabLayout.addOnTabSelectedListener(new DaysDetailsTabListener(this));
        this.binding.viewPager.addOnPageChangeListener(new DaysDetailsPageListener(this));
        // Selecting the start page after the listeners are added lets them react to it when it is
        // not page 0.
        this.binding.viewPager.setCurrentItem(this.initialPosition);
    }

    @Override
    public void initData() {

    }

}
