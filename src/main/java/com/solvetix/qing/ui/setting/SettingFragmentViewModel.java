package com.solvetix.qing.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

import lib.mvvm.binding.command.action.ActionCommand;
import app.setting.action.OpenAboutUsPageAction;
import app.setting.action.OpenFirstWebPageAction;
import app.setting.action.OpenSecondWebPageAction;
import app.setting.action.OpenSuggestionPageAction;
import app.setting.action.ToggleSettingAction;

/**
 * Holds the push toggle state and one command per settings entry. Each action receives this view
 * model.
 */
public class SettingFragmentViewModel extends BaseViewModel {

    /**
     * Starts false. SettingFragment.initData replaces it with the saved value, which defaults to
     * true.
     */
    public MutableLiveData<Boolean> pushEnabled = new MutableLiveData<>(false);

    public ActionCommand suggestionPageCommand;
    public ActionCommand secondWebPageCommand;
    public ActionCommand firstWebPageCommand;
    public ActionCommand aboutUsPageCommand;
    public ActionCommand toggleSettingCommand;

    public SettingFragmentViewModel(@NonNull Application application) {
        super(application);

        suggestionPageCommand = new ActionCommand(new OpenSuggestionPageAction(this));
        secondWebPageCommand = new ActionCommand(new OpenSecondWebPageAction(this));
        firstWebPageCommand = new ActionCommand(new OpenFirstWebPageAction(this));
        aboutUsPageCommand = new ActionCommand(new OpenAboutUsPageAction(this));
        toggleSettingCommand = new ActionCommand(new ToggleSettingAction(this));
    }
}
