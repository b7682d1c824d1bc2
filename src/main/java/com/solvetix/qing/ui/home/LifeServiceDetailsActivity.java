/*
 * Shows one life-index type for a list of days, one pager page per day. initView reads the days,
 * the selected day, the city and the type from the intent extras, sets the background and title
 * for that type, builds a child fragment per day and binds them to a ViewPager linked to a
 * TabLayout. Each tab shows a relative day name and a month/day date, and selectedIndex sets both
 * the first visible indicator and the starting page. The tab and page listeners receive this
 * activity.
 */
package com.solvetix.qing.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.databinding.ActivityLifeServiceDetailsBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.callbacks.home.LifeServiceDetailsPagerAdapter;
import app.callbacks.home.LifeServicePageChangeListener;
import app.callbacks.home.LifeServiceTabListener;
import app.core.WeatherUtils;

public class LifeServiceDetailsActivity extends MvvmActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the "infos" extra; initView iterates it without a null check, so the extra must be
     * present.
     */
    public ArrayList<DayWeatherInfo> dailyInfos;
    /**
     * Built in initView, one fragment per day, in the same order as dailyInfos.
     */
    public ArrayList<LifeServiceDetailsChildFragment> childFragments;
    /**
     * Index of the day whose date equals the selected day's date; it stays 0 when the extras are
     * missing or nothing matches.
     */
    public int selectedIndex = DEFAULT_VALUE;
    /**
     * getInt returns 0 when "type" is absent, which selects case 0 of the switch.
     */
    public int lifeType;

    public MyCityInfo city;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131492902;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getVariableId() {
        return 11;
    }

    @Override
    public BaseViewModel getViewModel() {
        return createViewModel(LifeServiceDetailsViewModel.class);
    }


    /**
     * Used only for tab labels: fullDateFormat parses a yyyy-MM-dd string and this one reformats
     * it as two-digit month/day.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @SuppressLint("SimpleDateFormat")
    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            dailyInfos = (ArrayList<DayWeatherInfo>) getIntent().getExtras().get("infos");
            DayWeatherInfo selectedDaily = (DayWeatherInfo) getIntent().getExtras().get("selectWeatherInfo");
            city = (MyCityInfo) getIntent().getExtras().get("city");
            lifeType = getIntent().getExtras().getInt("type");

            if (dailyInfos != null) {
                for (int i = 0; i < dailyInfos.size(); i++) {
                    // Equality of date strings, first match wins; selectedDaily must be non-null
                    // whenever dailyInfos is.
                    if (dailyInfos.get(i).getDate().equals(selectedDaily.getDate())) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }

        // 按生活指数类型设置背景和标题
        switch (lifeType) {
            case 0:
                ((ActivityLifeServiceDetailsBinding) binding).rootLayout.setBackground(getResources().getDrawable(2131165852));
                ((ActivityLifeServiceDetailsBinding) binding).titleText.setText(city.getAddressName() + "穿衣指数");
                break;
            case 1:
                ((ActivityLifeServiceDetailsBinding) binding).rootLayout.setBackground(getResources().getDrawable(2131165851));
                break;
            case 2:
                ((ActivityLifeServiceDetailsBinding) binding).rootLayout.setBackground(getResources().getDrawable(2131165858));
                break;
            case 3:
                ((ActivityLifeServiceDetailsBinding) binding).rootLayout.setBackground(getResources().getDrawable(2131165856));
                ((ActivityLifeServiceDetailsBinding) binding).titleText.setText(city.getAddressName() + "紫外线指数");
                break;
            case 4:
                ((ActivityLifeServiceDetailsBinding) binding).rootLayout.setBackground(getResources().getDrawable(2131165854));
                break;
            case 5:
                ((ActivityLifeServiceDetailsBinding) binding).rootLayout.setBackground(getResources().getDrawable(2131165855));
                ((ActivityLifeServiceDetailsBinding) binding).titleText.setText(city.getAddressName() + "感冒指数");
                break;
            case 6:
                ((ActivityLifeServiceDetailsBinding) binding).rootLayout.setBackground(getResources().getDrawable(2131165853));
                break;
            case 8:
                ((ActivityLifeServiceDetailsBinding) binding).rootLayout.setBackground(getResources().getDrawable(2131165857));
                ((ActivityLifeServiceDetailsBinding) binding).titleText.setText(city.getAddressName() + "舒适指数");
                break;
            case 9:
                ((ActivityLifeServiceDetailsBinding) binding).rootLayout.setBackground(getResources().getDrawable(2131165859));
                ((ActivityLifeServiceDetailsBinding) binding).titleText.setText(city.getAddressName() + "洗车指数");
                break;
            default:
                break;
        }

        ((ActivityLifeServiceDetailsBinding) binding).titleText.setSelected(true);
        childFragments = new ArrayList<>();
        // A separate formatter with a fixed locale, used only to find today's entry.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        boolean isToday = true;
        Calendar calendar = Calendar.getInstance();
        // Only the day of the year is compared, so the year of a date is not checked.
        final int currentDay = calendar.get(Calendar.DAY_OF_YEAR);

        for (int i = 0, size = dailyInfos.size(); i < size; i++) {
            DayWeatherInfo dayWeatherInfo = dailyInfos.get(i);
            LifeServiceDetailsChildFragment fragment = new LifeServiceDetailsChildFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", dayWeatherInfo);

            // Dates are parsed only until today's entry is found. That entry alone also gets the
            // next day and the city; if it is the last day it gets neither, but the search still
            // stops.
            if (isToday) {
                try {
                    Date date = dateFormat.parse(dayWeatherInfo.getDate());
                    // Turns a null parse result into an exception that the outer catch swallows,
                    // so that day is simply not treated as today.
                    Objects.requireNonNull(date);
                    calendar.setTime(date);
                    if (calendar.get(Calendar.DAY_OF_YEAR) == currentDay) {
                        if (size > i + 1) {
                            try {
                                bundle.putSerializable("nextData", dailyInfos.get(i + 1));
                                bundle.putSerializable("city", city);
                            } catch (Exception ignored) {
                            }
                        }
                        isToday = false;
                    }
                } catch (Exception ignored) {
                }
            }

            // The int is boxed and stored as a Serializable Integer.
            bundle.putSerializable("type", lifeType); // 生活指数类型
            fragment.setArguments(bundle);
            childFragments.add(fragment);
        }

        ((ActivityLifeServiceDetailsBinding) binding).viewPager.setAdapter(new LifeServiceDetailsPagerAdapter(this, getSupportFragmentManager()));
        ((ActivityLifeServiceDetailsBinding) binding).tabLayout.setupWithViewPager(((ActivityLifeServiceDetailsBinding) binding).viewPager);

        int weekendTextColor = Color.parseColor("#FFFFE600");
        int todayTextColor = Color.parseColor("#FF32A3FF");

        for (int i = 0; i < dailyInfos.size(); i++) {
            // Assumes setupWithViewPager made one tab per day, which holds when the pager
            // adapter's count equals dailyInfos.size().
            TabLayout.Tab tab = ((ActivityLifeServiceDetailsBinding) binding).tabLayout.getTabAt(i);

            tab.setCustomView(2131493224);
            TextView dayName = tab.getCustomView().findViewById(R.id.dayNameText);
            TextView dateText = tab.getCustomView().findViewById(R.id.dateText);

            View tabIndicator = tab.getCustomView().findViewById(R.id.tabIndicator);
            // Sets only the starting state; after that the tab listener receives the activity.
            if (selectedIndex == i) {
                tabIndicator.setVisibility(View.VISIBLE);
            } else {
                tabIndicator.setVisibility(View.GONE);
            }

            // Weekend labels get the yellow weekend colour, the "today" label gets the blue
            // colour, and every other label is white.
            String weekDayName = WeatherUtils.getRelativeDayName(dailyInfos.get(i).getDate());
            dayName.setText(weekDayName);
            if ("周六".equals(weekDayName) || "周日".equals(weekDayName)) {
                dayName.setTextColor(weekendTextColor);
            } else if ("今天".equals(weekDayName)) {
                dayName.setTextColor(todayTextColor);
            } else {
                dayName.setTextColor(Color.WHITE);
            }

            try {
                // On a parse failure the trace is printed and the tab keeps the layout's date
                // text.
                Date date = fullDateFormat.parse(dailyInfos.get(i).getDate());
                String sdate = simpleDateFormat.format(date);
                dateText.setText(sdate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        ((ActivityLifeServiceDetailsBinding) binding).tabLayout.addOnTabSelectedListener(new LifeServiceTabListener(this));
        ((ActivityLifeServiceDetailsBinding) binding).viewPager.addOnPageChangeListener(new LifeServicePageChangeListener(this));

        ((ActivityLifeServiceDetailsBinding) binding).viewPager.setCurrentItem(selectedIndex);
    }
}
