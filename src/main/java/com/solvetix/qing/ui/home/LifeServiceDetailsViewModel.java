/*
 * View model for LifeServiceDetailsActivity; it adds no state to BaseViewModel.
 */
package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class LifeServiceDetailsViewModel extends BaseViewModel {
    public LifeServiceDetailsViewModel(@NonNull Application application) {
        super(application);
    }
}
