/*
 * Shows the air-quality ranking. initView fills the list with 56 blank rows, binds them to
 * AirQualityRankAdapter, observes the view model's sites and then requests the ranking. When sites
 * emits, all rows are replaced by the received entries and the list is redrawn. initData does
 * nothing.
 */
package com.solvetix.qing.ui.airquality;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.svkj.basemvvm.base.MvvmActivity;
import com.solvetix.qing.bean.AirQualityRankInfo;
import com.solvetix.qing.bean.AirQualitySiteInfo;
import com.solvetix.qing.databinding.ActivityAirQualityRankBinding;

import java.util.ArrayList;

import app.weather.net.ServerApi;
import app.weather.net.WeatherApiClient;
import app.weather.core.ui.airquality.RankSitesCallback;

/**
 * Screen that lists the air-quality ranking's rows.
 */
public class AirQualityRankActivity extends MvvmActivity<ActivityAirQualityRankBinding,AirQualityRankViewModel> {
    public AirQualityRankAdapter rankAdapter;

    @Override
    public int getLayoutId() {
        return 2131492895;
    }

    @Override
    public AirQualityRankViewModel getViewModel() {
        return createViewModel(AirQualityRankViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 2;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Passed to the adapter in initView; the sites observer refills it in place and then notifies
     * the adapter.
     */
    public ArrayList<AirQualityRankInfo> rankList=new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Fills the list with 56 empty entries, which show until sites first emits.
        for (int i=0;i<56;i++){
            rankList.add(new AirQualityRankInfo());
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new AirQualityRankAdapter(binding.recyclerView, rankList);
        binding.recyclerView.setAdapter(rankAdapter);
        getViewModel().sites.observe(this, new Observer<ArrayList<AirQualitySiteInfo>>() {
            @Override
            public void onChanged(ArrayList<AirQualitySiteInfo> airQualitySiteInfos) {
                // Replaces every row with the emitted entries, so the emitted list must not be
                // null.
                rankList.clear();
                rankList.addAll(airQualitySiteInfos);
                rankAdapter.notifyDataSetChanged();
            }
        });

        //请求空气质量排名
        AirQualityRankViewModel model=getViewModel();
        RankSitesCallback callback=new RankSitesCallback(model);
        // The ranking endpoint takes no parameter. The result goes to RankSitesCallback, which was
        // given this view-model.
        ServerApi.enqueueRaw(WeatherApiClient.api().fetchAirQualityRanking(), callback);
    }
}
