package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Holds no state of its own and only hands the Application to BaseViewModel.
 */
public class DaysWeatherDetailsChildViewModel extends BaseViewModel {
    public DaysWeatherDetailsChildViewModel(@NonNull Application application) {
        super(application);
    }
}
