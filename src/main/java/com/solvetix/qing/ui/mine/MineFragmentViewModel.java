package com.solvetix.qing.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvetix.qing.R;
import com.svkj.basemvvm.base.BaseViewModel;
import ui.mine.listeners.OpenAboutUsAction;
import ui.mine.listeners.OpenSuggestionAction;
import ui.mine.listeners.SetTrueFlagAction;
import ui.mine.listeners.ToggleFlagFAction;
import ui.mine.listeners.ToggleFlagHAction;
import ui.mine.listeners.ToggleFlagIAction;

import n.l.a.c.b.b;

/**
 * State for the Mine tab. The switch LiveData start without a value until MineFragment loads them
 * from preferences.
 */
public class MineFragmentViewModel extends BaseViewModel {

    public MutableLiveData<String> title;
    public MutableLiveData<String> billDayText;
    //点击事件
    public b settingsCommand, helpCommand, privacyCommand, accountCommand, cacheCommand, updateCommand;

    //开关 pushStatus | voiceSwitch | vibrateSwitch
    public MutableLiveData<Boolean> pushStatus;
    public MutableLiveData<Boolean> voiceSwitch;
    public MutableLiveData<Boolean> vibrateSwitch;

    //phone
    public MutableLiveData<Boolean> bannerVisible;

    public MineFragmentViewModel(@NonNull Application application) {
        super(application);

        new MutableLiveData<>();
        // The title comes from the app_name string of the imported R class.
        title = new MutableLiveData<>(getApplication().getResources().getString(R.string.app_name));

        pushStatus = new MutableLiveData<>();
        voiceSwitch = new MutableLiveData<>();
        vibrateSwitch = new MutableLiveData<>();

        bannerVisible = new MutableLiveData<>();

        // Each command wraps an action object that receives this view model.
        settingsCommand = new b(new ToggleFlagHAction(this));
        helpCommand = new b(new ToggleFlagFAction(this));
        privacyCommand = new b(new ToggleFlagIAction(this));
        accountCommand = new b(new OpenSuggestionAction(this));
        cacheCommand = new b(new OpenAboutUsAction(this));
        updateCommand = new b(new SetTrueFlagAction(this));

        // Default text, replaced by MineFragment only when a user is present.
        billDayText = new MutableLiveData<>("已经记账0天啦");
    }
}
