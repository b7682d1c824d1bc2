package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

import mvvm.binding.command.Command;
import app.callbacks.home.OpenSearchCityAction;

public class AddCityViewModel extends BaseViewModel {

    /**
     * Created once per view model; OpenSearchCityAction receives this view model as its argument.
     */
    public Command cityLoader = new Command<>(new OpenSearchCityAction(this));

    public AddCityViewModel(@NonNull Application application) {
        super(application);
    }
}
