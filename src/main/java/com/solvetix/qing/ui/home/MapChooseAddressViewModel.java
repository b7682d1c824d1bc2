/*
 * Empty view model for the map address picker; it only passes the Application to BaseViewModel.
 */
package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class MapChooseAddressViewModel extends BaseViewModel {
    public MapChooseAddressViewModel(@NonNull Application application) {
        super(application);
    }
}
