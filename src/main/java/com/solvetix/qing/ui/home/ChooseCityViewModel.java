/*
 * Holds no state of its own and only passes the Application to BaseViewModel.
 */
package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class ChooseCityViewModel extends BaseViewModel {

    public ChooseCityViewModel(@NonNull Application application) {
        super(application);
    }
}
