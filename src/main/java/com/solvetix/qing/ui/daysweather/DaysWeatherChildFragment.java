/*
 * Shows one day of the multi-day forecast: a daily summary, a trend chart, sun times, air quality
 * and an hourly strip. onAttach takes the host context as the WeatherListener, and initView relies
 * on it. initView reads the page's date, city and position from the arguments, then registers
 * callbacks with that listener. The daily callback picks the entry whose date equals the page's
 * date and fills the summary views. Today's page also registers realtime and hourly callbacks. Any
 * other date hides the air-quality block and takes its hours from the forecast callback, which may
 * wait for the daily result so it can match by date.
 */
package com.solvetix.qing.ui.daysweather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.svkj.basemvvm.base.MvvmFragment;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.DayHourWeatherData;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.databinding.FragmentDaysWeatherChildBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.weather.callback.HourlyCallback;
import app.weather.callback.DailyCallback;
import app.weather.callback.ForecastCallback;
import app.weather.callback.RealtimeCallback;
import app.weather.callback.WeatherListener;
import app.core.WeatherUtils;

public class DaysWeatherChildFragment extends MvvmFragment<FragmentDaysWeatherChildBinding, DaysWeatherChildFragmentViewModel> {
    /**
     * Sun-time labels found by id in initView. The daily callback writes the raw times into them
     * and also gives the chart one combined label.
     */
    public TextView sunriseView, sunsetView;
    /**
     * Data source supplied by the host and set in onAttach. Every piece of data on this page
     * arrives through its callbacks.
     */
    public WeatherListener dataListener;
    /**
     * Daily entry for this page's date, null until the daily callback finds a match.
     * showForecastHours reads it to choose the date it matches hours against.
     */
    public DayWeatherInfo dayWeatherInfo;
    public MyCityInfo cityInfo;
    /**
     * The page's date from the "dateTime" argument. It is compared with daily dates, forecast
     * dates and today's yyyy-MM-dd string.
     */
    public String dateTime;
    public DaysWeatherHourChartAdapter hourAdapter;
    /**
     * Hours shown in the strip. The hourly callback replaces them on today's page, and a forecast
     * match replaces them on other pages. A forecast lookup with no match keeps the current value.
     */
    public ArrayList<HourWeatherInfo> hourWeatherList;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_days_weather_child;
    }

    @Override
    public void initData() {
    }

    @Override
    public DaysWeatherChildFragmentViewModel getViewModel() {
        return createViewModel(DaysWeatherChildFragmentViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 5;
    }

    @Override
    public void initView(View v) {
        sunriseView = v.findViewById(R.id.tv_sunrise);
        sunsetView = v.findViewById(R.id.tv_sunset);
        
        if (getArguments() != null) {
            dateTime = (String) getArguments().get("dateTime");
            cityInfo = (MyCityInfo) getArguments().get("city");
            int position = getArguments().getInt("position");
            // The first page hides layoutHiddenAtFirst. getInt returns 0 when the key is absent,
            // so a bundle without "position" is also treated as the first page.
            if(position == DEFAULT_POSITION){
                binding.layoutHiddenAtFirst.setVisibility(View.GONE);
            }
            // Publishes the city, which the daily callback reads back from cityData for the trend
            // chart. dayWeatherInfo is passed as it stands here, before any daily callback has
            // run.
            getViewModel().cityData.setValue(cityInfo);
            getViewModel().dayWeatherData.setValue(dayWeatherInfo);
        }

        dataListener.onDaily(new DailyCallback() {
            @Override
            public void onDailyData(ArrayList<DayWeatherInfo> dayWeatherList) {
                if (dayWeatherList == null) {
                    return;
                }
                // The loop has no break, so if several entries share the date, the last one wins.
                for (int i = 0; i < dayWeatherList.size(); i++) {
                    if (dateTime.equals(dayWeatherList.get(i).getDate())) {
                        dayWeatherInfo = dayWeatherList.get(i);
                    }
                }

                // When no entry matches this date, every summary view stays unchanged.
                if (dayWeatherInfo == null) {
                    return;
                }

                if (dayWeatherList.size() > 0) {
                    binding.weatherTrendView.setData(dayWeatherList, dayWeatherInfo, getViewModel().cityData.getValue());
                }

                // Shown as min~max°. For example, min 18 and max 26 give "18~26°".
                binding.tvTempRange.setText(dayWeatherInfo.getMin() + "~" + dayWeatherInfo.getMax() + "°");
                binding.tvSkyconDesc.setText(dayWeatherInfo.getSkyconDesc() + "");
                binding.ivSkycon.setImageResource(WeatherUtils.getIconId(dayWeatherInfo.getSkyconDesc()));
                String sunrise = dayWeatherInfo.getSunRise();
                String sunset = dayWeatherInfo.getSunset();
                sunriseView.setText(sunrise+"");
                sunsetView.setText(sunset+"");
                // The chart gets one label built from the Chinese words for sunrise and sunset,
                // while the two text views get only the times.
                binding.weatherTrendView.setSunTime("日出 "+sunrise+" / 日落 "+sunset);
                
                binding.tvWindLevel.setText(dayWeatherInfo.getMaxWindLevel());
                // Average humidity is scaled with 100.0 through WeatherUtils.multiply2 and shown
                // with a percent sign.
                binding.tvHumidity.setText(WeatherUtils.multiply2(dayWeatherInfo.getHumidityAvg(), 100.0) + "%");
                binding.tvUltraviolet.setText(dayWeatherInfo.getUltravioletDesc() + "");
                binding.tvVisibility.setText(dayWeatherInfo.getVisibilityAvg() + " KM");

                // The daily AQI number is turned into level text through
                // WeatherUtils.getAirQualityLevel.
                binding.tvDayAqiLevel.setText(WeatherUtils.getAirQualityLevel(dayWeatherInfo.getChnAqi())+"");
            }
        });

        // Today's date in the same yyyy-MM-dd form as dateTime, using the device's default time
        // zone. Only today's page shows realtime air quality and takes its hours from onHourly.
        // Every other date takes its hours from the forecast lookup.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dayFormat.format(new Date());

        // Only today's page asks for realtime air data. Other dates hide the whole air-quality
        // layout.
        if (today.equals(dateTime)) {
            dataListener.onRealtime(new RealtimeCallback() {
                @Override
                public void onRealtimeData(RealtimeResultData realtimeResultData) {
                    // The bar spans 0 to 500, so an AQI of 125 fills a quarter of it.
                    binding.progressAqi.setMax(500);

                    if (realtimeResultData != null) {
                        if (realtimeResultData.getRealtime() != null) {
                            binding.progressAqi.setProgress(realtimeResultData.getRealtime().getAirAqi());
                            binding.tvAqiValue.setText(realtimeResultData.getRealtime().getAirAqi() + "");
                            binding.tvAqiDesc.setText(realtimeResultData.getRealtime().getAirAqiDesc() + "");

                            // The colour is chosen from the description text just set. "优" uses
                            // color_6CC030 and "良" uses color_FABF30. Any other text, including an
                            // empty one, uses color_FF5A5A and also writes the mask tip.
                            if ("优".equals(binding.tvAqiDesc.getText().toString())) {
                                binding.progressAqi.setProgressColor(getResources().getColor(R.color.color_6CC030));
                                binding.tvAqiValue.setTextColor(getResources().getColor(R.color.color_6CC030));
                                binding.tvAqiDesc.setTextColor(getResources().getColor(R.color.color_6CC030));
                            } else if ("良".equals(binding.tvAqiDesc.getText().toString())) {
                                binding.progressAqi.setProgressColor(getResources().getColor(R.color.color_FABF30));
                                binding.tvAqiValue.setTextColor(getResources().getColor(R.color.color_FABF30));
                                binding.tvAqiDesc.setTextColor(getResources().getColor(R.color.color_FABF30));
                            } else {
                                binding.progressAqi.setProgressColor(getResources().getColor(R.color.color_FF5A5A));
                                binding.tvAqiValue.setTextColor(getResources().getColor(R.color.color_FF5A5A));
                                binding.tvAqiDesc.setTextColor(getResources().getColor(R.color.color_FF5A5A));
                                binding.tvAirTip.setText("出门时请戴好防护口罩");
                            }

                            binding.tvPm25.setText(realtimeResultData.getRealtime().getAirQualityPm25() + "");
                            binding.tvPm10.setText(realtimeResultData.getRealtime().getAirQualityPm10() + "");
                            binding.tvSo2.setText(realtimeResultData.getRealtime().getAirQualitySo2() + "");
                            binding.tvNo2.setText(realtimeResultData.getRealtime().getAirQualityNo2() + "");
                            binding.tvCo.setText(realtimeResultData.getRealtime().getAirQualityCo());
                            binding.tvO3.setText(realtimeResultData.getRealtime().getAirQuality03());
                        }

                        // When there is an alert, the first alert's title replaces the tip,
                        // including a mask tip written just above.
                        if (realtimeResultData.getAlertList() != null && realtimeResultData.getAlertList().size() > 0) {
                            binding.tvAirTip.setText(realtimeResultData.getAlertList().get(0).getTitle() + "");
                        }

                        // Descriptions longer than three characters use 12 dip and shorter ones
                        // use 17 dip. The size is set on every callback, so a later short
                        // description grows back.
                        if (!TextUtils.isEmpty(binding.tvAqiDesc.getText().toString()) && binding.tvAqiDesc.getText().toString().length() > 3) {
                            binding.tvAqiDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        } else {
                            binding.tvAqiDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                        }
                    }
                }
            });
        } else {
            binding.layoutAirQuality.setVisibility(View.GONE);
        }

        // The same check against today chooses where the hours come from.
        if (today.equals(dateTime)) {
            Log.v("mTAG", "Api => caiyun/manyHours");
            // Today's hours come from the hourly callback. The first hour also supplies the
            // description, pressure and wind direction.
            dataListener.onHourly(new HourlyCallback() {
                @Override
                public void onHourlyData(ArrayList<HourWeatherInfo> hourWeatherList) {
                    Log.v("mTAG", "get24HoursWeather - datetime: " + dateTime);
                    if (hourWeatherList == null) {
                        return;
                    }
                    DaysWeatherChildFragment.this.hourWeatherList = hourWeatherList;

                    if (DaysWeatherChildFragment.this.hourWeatherList != null && DaysWeatherChildFragment.this.hourWeatherList.size() > 0) {
                        Log.v("mTAG", " => hourWeatherInfo: " + DaysWeatherChildFragment.this.hourWeatherList.get(0));
                        binding.tvDescription.setText(DaysWeatherChildFragment.this.hourWeatherList.get(0).getDescription());
                        // Pressure goes through WeatherUtils.divide2 with 100.0, and the int cast
                        // drops any fraction before "hPa" is added.
                        binding.tvPressure.setText((int) (WeatherUtils.divide2(DaysWeatherChildFragment.this.hourWeatherList.get(0).getPressureValue(), 100.0)) + "hPa");
                        binding.tvWindDirection.setText(DaysWeatherChildFragment.this.hourWeatherList.get(0).getWindDirection());
                    }


                    // Each callback builds a new horizontal layout manager and adapter, replacing
                    // whatever the strip showed before.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    binding.recyclerHours.setLayoutManager(mLayoutManager);
                    hourAdapter = new DaysWeatherHourChartAdapter(getActivity(), DaysWeatherChildFragment.this.hourWeatherList, null);
                    binding.recyclerHours.setAdapter(hourAdapter);
                }
            });
        } else {
            showForecastHours();
        }
    }

    /**
     * Hours for a date other than today. It uses the forecast entry whose getDayTime() equals the
     * date of dayWeatherInfo, or the page's own dateTime while the daily callback has not set
     * dayWeatherInfo yet. Without either, this returns without touching the hour section.
     */
    private void showForecastHours() {
        Log.v("mTAG", "Api => caiyun/fifteenDaily");
        dataListener.onForecast(new ForecastCallback() {
            // Picks the date, finds the first forecast day with that date and shows its hours. A
            // null date or list returns early. When nothing matches, the previous hourWeatherList,
            // which may be null, is kept and the strip is still rebuilt with it.
            public final void onForecastData(ArrayList<DayHourWeatherData> dayWeatherList) {
                String date;
                if (dayWeatherInfo != null && !TextUtils.isEmpty(dayWeatherInfo.getDate())) {
                    date = dayWeatherInfo.getDate();
                } else {
                    date = dateTime;
                }

                Log.v("mTAG", " => date: " + date + " | dayWeatherInfo isNull: " + (dayWeatherInfo==null));

                if (date != null && dayWeatherList != null) {
                    for (int i = 0; i < dayWeatherList.size(); i++) {
                        if (date.equals(dayWeatherList.get(i).getDayTime())) {
                            hourWeatherList = dayWeatherList.get(i).getHourlyList();
                            // The first match wins here, unlike the daily lookup, which keeps the
                            // last match.
                            break;
                        }
                    }
                } else {
                    return;
                }


                if (hourWeatherList != null && hourWeatherList.size() > 0) {
                    Log.v("mTAG", " => hourWeatherInfo: " + hourWeatherList.get(0));
                    binding.tvDescription.setText(hourWeatherList.get(0).getDescription());
                    binding.tvPressure.setText((int) (WeatherUtils.divide2(hourWeatherList.get(0).getPressureValue(), 100.0)) + "hPa");
                    binding.tvWindDirection.setText(hourWeatherList.get(0).getWindDirection());
                }


                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.recyclerHours.setLayoutManager(mLayoutManager);
                hourAdapter = new DaysWeatherHourChartAdapter(getActivity(), hourWeatherList, null);
                binding.recyclerHours.setAdapter(hourAdapter);
            }

            @Override
            public void onForecastDataWhenReady(ArrayList<DayHourWeatherData> dayWeatherList) {
                Log.v("mTAG", "get15DaysAndHoursWeatherInfo - datetime: " + dateTime);
                // The daily data may not have arrived yet; retry shortly so the date can be matched
                if (dayWeatherInfo == null) {
                    // There is a single retry after 500 ms. If dayWeatherInfo is still null by
                    // then, onForecastData matches the page's dateTime instead.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> onForecastData(dayWeatherList), 500);
                } else {
                    // Daily data has already been matched, so its date is used at once.
                    onForecastData(dayWeatherList);
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement WeatherListener, or this cast throws ClassCastException.
        dataListener = (WeatherListener) context;
    }
}
