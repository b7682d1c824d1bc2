/*
 * initView takes everything from the fragment arguments: "data" for the day, "type" for which
 * index, and an optional "city". The day's icon, index text and dressing tip are set at once from
 * data. The wind is filled in later: when a city is given, the view model receives it, the wind
 * views observe its realtime LiveData, and a load is started. initView uses the viewModel field
 * that getViewModel stores, so it depends on getViewModel having run first.
 */
package com.solvetix.qing.ui.home;

import android.os.Bundle;
import android.view.View;

import com.svkj.basemvvm.base.MvvmFragment;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.RealtimeWeatherInfo;
import com.solvetix.qing.databinding.FragmentLifeServiceDetailsChildBinding;

import app.callbacks.home.RealtimeWindObserver;
import app.core.WeatherUtils;

/**
 * One day's page of the life-index details: the day's sky icon, the index of the activity's type
 * and, for dressing, the clothing advice. Today's page (the one given "city") also shows the
 * current wind.
 */
public class LifeServiceDetailsChildFragment extends MvvmFragment<FragmentLifeServiceDetailsChildBinding, LifeServiceDetailsChildViewModel> {

    public RealtimeWeatherInfo realtime;
    public LifeServiceDetailsChildViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_life_service_details_child;
    }

    @Override
    public int getVariableId() {
        return 10;
    }

    @Override
    public LifeServiceDetailsChildViewModel getViewModel() {
        // Keeps the created view model so initView can reach its LiveData and loader.
        viewModel = createViewModel(LifeServiceDetailsChildViewModel.class);
        return viewModel;
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        // The arguments must be set and must hold a DayWeatherInfo under "data". A missing bundle
        // or entry throws NullPointerException here or on the lines below.
        DayWeatherInfo data = (DayWeatherInfo) args.getSerializable("data");
        // getInt returns 0 when "type" is absent, which selects the dressing page with its tip.
        int type = args.getInt("type");
        binding.ivIcon.setImageResource(WeatherUtils.getWeatherAssets(data.getSkyconDesc()).getIconId());
        // Types other than 0, 3, 5, 8 and 9 leave the text empty, as getIndex returns "" for them.
        binding.tvDescription.setText(getIndex(data, type));
        // Only the dressing page (type 0) shows the tip block, so its text is set only in that
        // case.
        binding.layoutTip.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            binding.tvTip.setText(WeatherUtils.getClothingAdvice(data.getDressing()));
        }

        // Only today's page receives "city". For the other days it is null and the wind block
        // stays hidden.
        MyCityInfo city = (MyCityInfo) args.getSerializable("city");
        binding.layoutWind.setVisibility(city != null ? View.VISIBLE : View.GONE);
        if (city != null) {
            viewModel.cityLiveData.setValue(city);
            // The observer is bound to the view's lifecycle, so it stops updating the wind views
            // when the view is destroyed, even if the fragment lives on. It is registered after
            // the city value is set and before the load starts.
            viewModel.realtimeLiveData.observe(getViewLifecycleOwner(), new RealtimeWindObserver(this, binding.tvWindDirection, binding.tvWindSpeed));
            viewModel.loadRealtimeWeather();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * The day's value of the index the activity names by type (0 穿衣, 3 紫外线, 5 感冒, 8 舒适,
     * 9 洗车); the types that only change the background have none.
     */
    public static String getIndex(DayWeatherInfo data, int type) {
        // Unknown types fall through to the default; for example, type 4 yields an empty string.
        switch (type) {
            case 0:
                return data.getDressing();
            case 3:
                return data.getUltravioletDesc();
            case 5:
                return data.getColdRisk();
            case 8:
                return data.getComfort();
            case 9:
                return data.getCarWashing();
            default:
                return "";
        }
    }
}
