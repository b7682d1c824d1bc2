/*
 * Holds the state that AirQualityFragment reads and observes: the chosen city, the hourly forecast
 * list, a sites list and a click command.
 */
package com.solvetix.qing.ui.airquality;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.solvetix.qing.bean.AirQualitySiteInfo;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;

import java.util.ArrayList;

import lib.mvvm.base.binding.command.ClickCommand;
import app.callbacks.airquality.AirQualityRankClick;

public class AirQualityViewModel extends BaseViewModel {
    /**
     * Set from the fragment's "city" argument; initData reads its address name, longitude and
     * latitude from here.
     */
    public MutableLiveData<MyCityInfo> city=new MutableLiveData<>();
    public MutableLiveData<ArrayList<AirQualitySiteInfo>> sites=new MutableLiveData<>();

    public MutableLiveData<ArrayList<HourWeatherInfo>> hourlyForecast=new MutableLiveData<>();
    /**
     * The click handler is built around this view model, so it can reach these fields.
     */
    public ClickCommand loader=new ClickCommand<>(new AirQualityRankClick(this));

    public AirQualityViewModel(@NonNull Application application) {
        super(application);
    }

}
