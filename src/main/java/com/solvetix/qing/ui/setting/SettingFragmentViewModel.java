/*
 * Exposes the settings screen's push flag and five click commands for data binding. Each command
 * wraps an action object given this view model, so the actions can reach pushEnabled; the fragment
 * fills pushEnabled from shared preferences on load and saves it on pause.
 */
package com.solvetix.qing.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

import lib.mvvm.base.binding.command.ClickCommand;
import app.setting.action.OpenAboutUsPageAction;
import app.setting.action.OpenFirstWebPageAction;
import app.setting.action.OpenSecondWebPageAction;
import app.setting.action.OpenSuggestionPageAction;
import app.setting.action.ToggleSettingAction;

public class SettingFragmentViewModel extends BaseViewModel {

    /**
     * False only until the fragment loads the stored value, whose own default is true.
     */
    public MutableLiveData<Boolean> pushEnabled = new MutableLiveData<>(false);

    public ClickCommand suggestionPageCommand;
    public ClickCommand secondWebPageCommand;
    public ClickCommand firstWebPageCommand;
    public ClickCommand aboutUsPageCommand;
    public ClickCommand toggleSettingCommand;

    public SettingFragmentViewModel(@NonNull Application application) {
        super(application);

        suggestionPageCommand = new ClickCommand(new OpenSuggestionPageAction(this));
        secondWebPageCommand = new ClickCommand(new OpenSecondWebPageAction(this));
        firstWebPageCommand = new ClickCommand(new OpenFirstWebPageAction(this));
        aboutUsPageCommand = new ClickCommand(new OpenAboutUsPageAction(this));
        toggleSettingCommand = new ClickCommand(new ToggleSettingAction(this));
    }
}
