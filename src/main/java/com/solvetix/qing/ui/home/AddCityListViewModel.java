/*
 * View model for the city-list screen, adding no state or behaviour beyond BaseViewModel.
 */
package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class AddCityListViewModel extends BaseViewModel {

    public AddCityListViewModel(@NonNull Application application) {
        super(application);
    }
}
