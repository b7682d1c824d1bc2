/*
 * Fills the air-quality screen for one city. The host activity is reached through the
 * WeatherListener cast in onAttach and sends realtime and daily data back through callbacks. The
 * 48-hour forecast is requested from the server, and the observer on the view model's
 * hourlyForecast loads whatever it emits into the hourly adapter. initView puts the city argument
 * into the view model and builds both horizontal lists and the animation. initData then fills the
 * title, AQI gauge, pollutant values, tip and daily temperatures. The callbacks set up in initData
 * use both adapters, so initView must have run first.
 */
package com.solvetix.qing.ui.airquality;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.svkj.basemvvm.base.MvvmFragment;
import com.solvetix.qing.bean.AirQualitySiteInfo;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.databinding.FragmentAirQualityBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import app.weather.callback.DailyCallback;
import app.weather.callback.RealtimeCallback;
import app.weather.callback.WeatherListener;
import app.weather.net.ServerApi;
import app.weather.core.ui.airquality.HourlyForecastCallback;
import app.core.WeatherUtils;

public class AirQualityFragment extends MvvmFragment <FragmentAirQualityBinding, AirQualityViewModel> {
    /**
     * Starts empty; the hourlyForecast observer replaces its hours list whole and redraws it.
     */
    public AirQuality48HoursAdapter hourlyAdapter;
    /**
     * Holds the daily list plus the max/min temperature range and max points that the daily
     * callback in initData resets and recomputes.
     */
    public AirQuality15DaysAdapter dailyAdapter;





    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131492941;
    }

    /**
     * Set in onAttach; the realtime and daily data requests in initData go through it.
     */
    public WeatherListener listener;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // A host that does not implement WeatherListener fails here with a ClassCastException.
        listener = (WeatherListener) activity;
    }




    @Override
    public void initData() {
        // The title is set only when a city with a non-empty address name is present; otherwise
        // the title keeps its layout text.
        if (getViewModel().city.getValue() != null&&!TextUtils.isEmpty(getViewModel().city.getValue().getAddressName()))
        {
            binding.tvTitle.setText(getViewModel().city.getValue().getAddressName()+"空气质量");
            binding.tvTitle.setSelected(true);
        }


        listener.onRealtime(new RealtimeCallback() {
            @Override
            public void onRealtimeData(RealtimeResultData realtimeResult) {

                // The gauge always runs from 0 to 100, whatever the AQI value.
                binding.aqiProgress.setMax(100);
                if (realtimeResult!=null){
                    if (realtimeResult.getRealtime()!=null) {

                        //AQI的值为0~500，超出范围时进度为100
                        int progress=100;

                        //0~150  总高度：50
                        if (realtimeResult.getRealtime().getAirAqi()>=0&&realtimeResult.getRealtime().getAirAqi()<=150)
                            progress=50*realtimeResult.getRealtime().getAirAqi()/150;
                        else if (realtimeResult.getRealtime().getAirAqi() > 150 && realtimeResult.getRealtime().getAirAqi() <= 250)
                            progress=50+16*(realtimeResult.getRealtime().getAirAqi()-150)/100;
                        else if (realtimeResult.getRealtime().getAirAqi() > 250 && realtimeResult.getRealtime().getAirAqi() <= 300)
                            progress=66+16 * (realtimeResult.getRealtime().getAirAqi()-250) / 50;
                        else if (realtimeResult.getRealtime().getAirAqi() > 300 && realtimeResult.getRealtime().getAirAqi() <= 500)
                            progress=82+16 * (realtimeResult.getRealtime().getAirAqi()-300)  / 200;

                        // The branches above map AQI onto the gauge in pieces with integer math:
                        // 0–150 onto 0–50, 150–250 onto 50–66, 250–300 onto 66–82 and 300–500 onto
                        // 82–98. For example, AQI 100 gives 5000/150 = 33, AQI 200 gives
                        // 50+800/100 = 58 and AQI 400 gives 82+1600/200 = 90. Negative values and
                        // values above 500 keep 100.
                        binding.aqiProgress.setProgress(progress);

                        // Prefixing "" turns each numeric reading into text for the view.
                        binding.tvAqi.setText(""+realtimeResult.getRealtime().getAirAqi());
                        binding.tvAqiDesc.setText(""+realtimeResult.getRealtime().getAirAqiDesc());

                        binding.tvPm25.setText(""+realtimeResult.getRealtime().getAirQualityPm25());
                        binding.tvPm10.setText(""+realtimeResult.getRealtime().getAirQualityPm10());
                        binding.tvSo2.setText(""+realtimeResult.getRealtime().getAirQualitySo2());
                        binding.tvNo2.setText(""+realtimeResult.getRealtime().getAirQualityNo2());
                        binding.tvCo.setText(realtimeResult.getRealtime().getAirQualityCo());
                        binding.tvO3.setText(realtimeResult.getRealtime().getAirQuality03());

                        // Only above AQI 150 is the mask tip written; otherwise the tip text is
                        // left as it was.
                        if (realtimeResult.getRealtime().getAirAqi()>150){
                            binding.tvTip.setText("出门时请戴好防护口罩");
                        }
                    }
                    // Runs after the mask tip, so the first alert's title replaces it; this check
                    // also runs when getRealtime() is null.
                    if (realtimeResult.getAlertList()!=null&&realtimeResult.getAlertList().size()>0){
                        binding.tvTip.setText(""+realtimeResult.getAlertList().get(0).getTitle());
                    }
                }
            }
        });

        listener.onDaily(new DailyCallback() {
            @Override
            public void onDailyData(ArrayList<DayWeatherInfo> days) {
                // The days are replaced whole; a null list is stored as it is, and the range then
                // stays at maxTemp 0 and minTemp 100.
                dailyAdapter.days=days;
                dailyAdapter.maxTemps.clear();
                // Points kept from the previous days are emptied and the field is set to null.
                ArrayList<PointF> points=dailyAdapter.maxPoints;
                if (points!=null){
                    points.clear();
                    dailyAdapter.maxPoints=null;
                }
                // With seeds of 0 and 100, a day's max counts only if it is above 0 and a min only
                // if it is below 100. For example, maxes 5 and 8 give maxTemp 8, and mins 2 and -1
                // give minTemp -1. An empty list leaves both seeds in place.
                dailyAdapter.maxTemp=0;
                dailyAdapter.minTemp=100;
                if (days!=null){
                    for (DayWeatherInfo info:days){
                        dailyAdapter.maxTemps.add(info.getMax());
                        if (info.getMax()>dailyAdapter.maxTemp){
                            dailyAdapter.maxTemp=info.getMax();
                        }
                        if (info.getMin()<dailyAdapter.minTemp){
                            dailyAdapter.minTemp=info.getMin();
                        }
                    }
                }
                // Redraws only after the days, max list and range have all been rebuilt.
                dailyAdapter.notifyDataSetChanged();
            }
        });


        //48小时预报
        AirQualityViewModel model=getViewModel();
        // Without a city the 48-hour request is skipped and the hourly list keeps its rows. The
        // callback receives this view model, whose hourlyForecast the observer in initView
        // watches.
        if (model.city.getValue()!=null){
            ServerApi.getManyHoursWeather(model.city.getValue().getLon(),
                    model.city.getValue().getLat(), 48, new HourlyForecastCallback(model));
        }
    }

    /**
     * The host calls this after putting a new city into the view model: the screen is filled again
     * for that city.
     */
    public void refreshData() {
        // Each call registers a new realtime callback and a new daily callback with the host and
        // sends a new hourly request.
        initData();
    }

    @Override
    public void initView(View view) {
        // A "city" argument, when present, is put into the view model so that initData can read
        // its name and coordinates.
        if (getArguments()!=null) {
            MyCityInfo cityInfo = (MyCityInfo) getArguments().get("city");
            if (cityInfo != null) {
                getViewModel().city.setValue(cityInfo);
            }
        }

        //48小时
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.hoursList.setLayoutManager(layoutManager);
        // Created with no hours; rows appear once hourlyForecast emits.
        hourlyAdapter = new AirQuality48HoursAdapter(getActivity(),null);
        binding.hoursList.setAdapter(hourlyAdapter);

        //15天
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.daysList.setLayoutManager(manager);
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis())); // 设置当前日期
        // Going back two days and then adding one at the start of each pass makes the 15 dates run
        // from yesterday to 13 days ahead: for today D, the dates are D-1 through D+13.
        calendar.add(Calendar.DAY_OF_YEAR, -2);
        ArrayList<DayWeatherInfo> days=new ArrayList<>();
        for (int i=0;i<15;i++){
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            DayWeatherInfo day=new DayWeatherInfo();
            day.setDate(format.format(calendar.getTime()));

            // Each day gets a random max of 10–29, a random min of 0–9 and a random sky type from
            // WeatherUtils.weatherTypes; these stay until the daily callback stores the host's
            // days.
            day.setMax(""+(10+new Random().nextInt(20)));
            day.setMin(""+(new Random().nextInt(10)));

            day.setDaySkycon(WeatherUtils.weatherTypes[new Random().nextInt(WeatherUtils.weatherTypes.length)]);
            days.add(day);
        }
        dailyAdapter = new AirQuality15DaysAdapter(getActivity(), days,null);
        binding.daysList.setAdapter(dailyAdapter);

        // The animation's image files are looked up in this assets folder.
        binding.animationView.setImageAssetsFolder("airquality/images");
        binding.animationView.setAnimation("airquality/data.json");
        binding.animationView.playAnimation();

        getViewModel().sites.observe(getActivity(), new Observer<ArrayList<AirQualitySiteInfo>>() {
            @Override
            public void onChanged(ArrayList<AirQualitySiteInfo> airQualitySiteInfos) {

            }
        });

        // Both observers use the host activity as lifecycle owner, so they follow the activity's
        // lifecycle and not the fragment's.
        getViewModel().hourlyForecast.observe(getActivity(), new Observer<ArrayList<HourWeatherInfo>>() {
            @Override
            public void onChanged(ArrayList<HourWeatherInfo> hourWeatherInfos) {
                hourlyAdapter.hours=hourWeatherInfos;
                hourlyAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public AirQualityViewModel getViewModel() {
        return createViewModel(AirQualityViewModel.class);
    }
}
