package com.solvetix.qing.ui.daysweather;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.solvetix.qing.bean.MyCityInfo;

/**
 * Holds the city shown on the days-weather screen for observers of cityData.
 */
public class DaysWeatherViewModel extends BaseViewModel {

    public MutableLiveData<MyCityInfo> cityData = new MutableLiveData<>();
    public DaysWeatherViewModel(@NonNull Application application) {
        super(application);
    }



}
