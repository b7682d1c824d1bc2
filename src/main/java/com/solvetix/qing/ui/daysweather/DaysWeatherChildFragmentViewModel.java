/*
 * Holds the child page's city and daily entry as LiveData. DaysWeatherChildFragment sets both in
 * initView and reads cityData back when it draws the trend chart.
 */
package com.solvetix.qing.ui.daysweather;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;

public class DaysWeatherChildFragmentViewModel extends BaseViewModel {

    public MutableLiveData<MyCityInfo> cityData = new MutableLiveData<>();
    public MutableLiveData<DayWeatherInfo> dayWeatherData = new MutableLiveData<>();

    public DaysWeatherChildFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
