/*
 * Shows a horizontally scrolling list backed by DaysWeatherHourChartAdapter. initView creates the
 * adapter with the host activity and null for its other two arguments, and initData does nothing.
 */
package com.solvetix.qing.ui.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.svkj.basemvvm.base.MvvmFragment;
import com.solvetix.qing.R;
import com.solvetix.qing.databinding.FragmentDaysWeatherDetailsChildBinding;
import com.solvetix.qing.ui.daysweather.DaysWeatherHourChartAdapter;

public class DaysWeatherDetailsChildFragment extends MvvmFragment<FragmentDaysWeatherDetailsChildBinding, DaysWeatherDetailsChildViewModel> {

    public DaysWeatherHourChartAdapter hourAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_days_weather_details_child;
    }

    @Override
    public int getVariableId() {
        return 6;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public DaysWeatherDetailsChildViewModel getViewModel() {
        return createViewModel(DaysWeatherDetailsChildViewModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // init hour recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        hourAdapter = new DaysWeatherHourChartAdapter(getActivity(), null, null);
        binding.recyclerView.setAdapter(hourAdapter);
    }
}
