package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Holds no state of its own and only hands the Application to BaseViewModel.
 */
public class DaysWeatherDetailsViewModel extends BaseViewModel {
    public DaysWeatherDetailsViewModel(@NonNull Application application) {
        super(application);
    }
}
