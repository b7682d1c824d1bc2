/*
 * View model for the add-city screen; its only addition, cityLoader, is a click command that runs
 * an OpenSearchCityAction built with this view model.
 */
package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

import lib.mvvm.base.binding.command.ClickCommand;
import app.callbacks.home.OpenSearchCityAction;

public class AddCityViewModel extends BaseViewModel {

    public ClickCommand cityLoader = new ClickCommand<>(new OpenSearchCityAction(this));

    public AddCityViewModel(@NonNull Application application) {
        super(application);
    }
}
