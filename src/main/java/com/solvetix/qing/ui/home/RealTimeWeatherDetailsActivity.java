/*
 * Shows a detailed weather screen for one city, built entirely from objects passed in the
 * launching intent's extras. It fills in the city name, today's temperature range, the sky
 * condition with its icon and animation, the air-quality level, current readings and pollutants,
 * and a five-point rain chart for the coming hours. Each extra is read and null-checked
 * separately, so a missing one only leaves its own views untouched. initData does nothing, and all
 * of the work happens in initView.
 */
package com.solvetix.qing.ui.home;

import android.text.TextUtils;
import android.util.TypedValue;

import com.svkj.basemvvm.base.MvvmActivity;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.bean.RealtimeWeatherInfo;
import com.solvetix.qing.bean.WeatherAssets;
import com.solvetix.qing.databinding.ActivityRealTimeDetailsBinding;

import java.util.ArrayList;
import java.util.Random;

import app.core.WeatherUtils;

public class RealTimeWeatherDetailsActivity extends MvvmActivity<ActivityRealTimeDetailsBinding, RealTimeWeatherDetailsViewModel> {

    /**
     * These fields are filled from intent extras in initView; any of them stays null when its
     * extra is absent.
     */
    public DayWeatherInfo todayWeatherInfo;
    public RealtimeResultData realtimeResult;
    public ArrayList<HourWeatherInfo> hourWeatherInfos;
    public MyCityInfo cityInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_time_details;
    }

    @Override
    public int getVariableId() {
        return 15;
    }

    @Override
    public void initData() {

    }

    @Override
    public RealTimeWeatherDetailsViewModel getViewModel() {
        return this.createViewModel(RealTimeWeatherDetailsViewModel.class);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initView() {
        // Without extras nothing is read, and the layout keeps its default contents.
        if (getIntent().getExtras() != null){
            // The casts rely on the sender storing objects of these types under these keys; any
            // other type would throw ClassCastException.
            cityInfo = (MyCityInfo) getIntent().getExtras().get("city");
            todayWeatherInfo = (DayWeatherInfo) getIntent().getExtras().get("todayWeatherInfo");
            realtimeResult = (RealtimeResultData) getIntent().getExtras().get("realtime");
            hourWeatherInfos = (ArrayList<HourWeatherInfo>) getIntent().getExtras().get("hourWeatherInfos");
            if (cityInfo != null && !TextUtils.isEmpty(cityInfo.getAddressName()))
                binding.siteTv.setText(cityInfo.getAddressName());
            if (todayWeatherInfo != null){
                // For example, a min of 12 and a max of 20 are shown as "12~20℃".
                binding.temperatureRangeTv.setText(todayWeatherInfo.getMin() + "~" + todayWeatherInfo.getMax() + "℃");
                // The sky description selects a WeatherAssets entry whose name, icon resource,
                // animation folder and animation JSON drive the views below.
                WeatherAssets weatherAssets = WeatherUtils.getWeatherAssets(todayWeatherInfo.getSkyconDesc());
                binding.weatherTv.setText(weatherAssets.name);
                binding.weatherIcon2.setImageResource(weatherAssets.getIconId());
                binding.weatherAnimView.setImageAssetsFolder(weatherAssets.animFolder);
                binding.weatherAnimView.setAnimation(weatherAssets.animJson);
                binding.weatherAnimView.playAnimation();
                binding.airQualityValue.setText(WeatherUtils.getAirQualityLevel(todayWeatherInfo.getChnAqi()));
            }
            if (realtimeResult != null && realtimeResult.getRealtime() != null){
                RealtimeWeatherInfo realtime = realtimeResult.getRealtime();
                // Humidity is multiplied by 100 and pressure divided by 100 through multiply2 and
                // divide2, so 0.65 becomes about 65% and 101325 becomes about 1013.25hPa.
                binding.essentialHumidityValue.setText(WeatherUtils.multiply2(realtime.getHumidity(), 100.0) + "%");
                binding.essentialPressureValue.setText(WeatherUtils.divide2(realtime.getPressure(), 100.0) + "hPa");
                binding.essentialUltravioletValue.setText(realtime.getUltraviolet() + "");
                binding.essentialVisibilityValue.setText(realtime.getVisibility() + " KM");
                binding.essentialWindSpeedValue.setText(realtime.getWindSpeed() + "");
                binding.essentialWindValue.setText(realtime.getWindDirection() + "");
                binding.airQualityPm2Value.setText(realtimeResult.getRealtime().getAirQualityPm25() + "");
                binding.airQualityPm10Value.setText(realtimeResult.getRealtime().getAirQualityPm10() + "");
                binding.airQualityPmSo2Value.setText(realtimeResult.getRealtime().getAirQualitySo2() + "");
                binding.airQualityPmNo2Value.setText(realtimeResult.getRealtime().getAirQualityNo2() + "");
                binding.airQualityPmCoValue.setText(realtimeResult.getRealtime().getAirQualityCo());
                binding.airQualityPmO3Value.setText(realtimeResult.getRealtime().getAirQuality03());
                // The same AQI value sets both the progress bar and the number text beside it.
                binding.airQualityIndexValue.setProgress(realtimeResult.getRealtime().getAirAqi());
                binding.airQualityIndexTypeValue.setText(realtimeResult.getRealtime().getAirAqi() + "");
                binding.airQualityTextTv.setText(realtimeResult.getRealtime().getAirAqiDesc() + "");
                // The colour is chosen from the description text just set. 优 and 良 each get their
                // own colour resource, and any other text gets a third colour plus a mask-advice
                // line.
                if ("优".equals(binding.airQualityTextTv.getText().toString())){
                    binding.airQualityIndexValue.setProgressColor(getResources().getColor(2131034271));
                    binding.airQualityIndexTypeValue.setTextColor(getResources().getColor(2131034271));
                    binding.airQualityTextTv.setTextColor(getResources().getColor(2131034271));
                }else if ("良".equals(binding.airQualityTextTv.getText().toString())){
                    binding.airQualityIndexValue.setProgressColor(getResources().getColor(2131034416));
                    binding.airQualityIndexTypeValue.setTextColor(getResources().getColor(2131034416));
                    binding.airQualityTextTv.setTextColor(getResources().getColor(2131034416));
                }else {
                    binding.airQualityIndexValue.setProgressColor(getResources().getColor(2131034150));
                    binding.airQualityIndexTypeValue.setTextColor(getResources().getColor(2131034150));
                    binding.airQualityTextTv.setTextColor(getResources().getColor(2131034150));
                    binding.airQualityValueTv.setText("出门时请戴好防护口罩");
                }
                // This runs after the colour branch, so when an alert exists its first title
                // replaces the mask advice.
                if (realtimeResult.getAlertList() != null && realtimeResult.getAlertList().size() > 0)
                    binding.airQualityValueTv.setText(realtimeResult.getAlertList().get(0).getTitle() + "");
                // Descriptions longer than three characters drop to 12dip so they fit; a
                // two-character level, or empty text, gets 17dip.
                if (!TextUtils.isEmpty(binding.airQualityTextTv.getText().toString()) && binding.airQualityTextTv.getText().toString().length() > 3){
                    binding.airQualityTextTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                }else {
                    binding.airQualityTextTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                }
            }

            // Only the first three hourly entries are used; an hour missing from a short list
            // counts as level 0. For example, a single hour of 中雨 gives [2, 2 or 0, 0, 0, 0].
            if (hourWeatherInfos != null){
                int[] array = new int[5];
                int rainLevel1 = 0;
                int rainLevel2 = 0;
                int rainLevel3 = 0;
                int rainLevel4 = 0;
                int rainLevel5 = 0;

                if (hourWeatherInfos.size() > 0){
                    rainLevel1 = getRainLevel(hourWeatherInfos.get(0).getSkyconValue());
                }
                if (hourWeatherInfos.size() > 1){
                    rainLevel2 = getRainLevel(hourWeatherInfos.get(1).getSkyconValue());
                }
                if (hourWeatherInfos.size() > 2){
                    rainLevel3 = getRainLevel(hourWeatherInfos.get(2).getSkyconValue());
                }

                // 中间点随机取相邻两点之一
                if (new Random().nextInt(2) % 2 == 0){
                    rainLevel4 = rainLevel1;
                }else {
                    rainLevel4 = rainLevel2;
                }
                if (new Random().nextInt(2) % 2 == 0){
                    rainLevel5 = rainLevel2;
                }else {
                    rainLevel5 = rainLevel3;
                }

                // The three real hours go in at indices 0, 2 and 4, and the random in-between
                // points at 1 and 3.
                array[0] = rainLevel1;
                array[1] = rainLevel4;
                array[2] = rainLevel2;
                array[3] = rainLevel5;
                array[4] = rainLevel3;

                binding.hourRainChartView.setValues(array);
            }
        }
    }

    /**
     * Maps a sky description to a rain level from 0 to 3: 小雨 is 1 and 中雨 is 2. 大雨, or any other
     * text containing 雨, is 3. Null, empty or rain-free text is 0.
     */
    public final int getRainLevel(String skyconValue) {
        if (TextUtils.isEmpty(skyconValue))
            return 0;
        if ("小雨".equals(skyconValue)){
            return 1;
        }else if ("中雨".equals(skyconValue)){
            return 2;
        }else if ("大雨".equals(skyconValue)){
            return 3;
        }else if (skyconValue.contains("雨")){
            return 3;
        }
        return 0;
    }
}
