/*
 * Holds the search keyword that SearchCityActivity reads before each search, and a click command
 * that calls this ViewModel's finish method.
 */
package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.svkj.basemvvm.base.BaseViewModel;

import lib.mvvm.base.binding.command.ClickCommand;

public class SearchCityViewModel extends BaseViewModel {

    public ObservableField<String> keyword = new ObservableField<>();

    public ClickCommand locateCommand = new ClickCommand<>(this::finish);

    public SearchCityViewModel(@NonNull Application application) {
        super(application);
    }
}
