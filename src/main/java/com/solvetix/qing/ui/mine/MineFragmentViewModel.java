/*
 * Holds LiveData state for MineFragment: a title from the app name string, the day-count text,
 * three switches, a popup trigger and six click commands. Each command wraps an action object
 * built with this ViewModel, so the action can reach these fields. The switch fields start without
 * a value, and MineFragment fills them from storage.
 */
package com.solvetix.qing.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvetix.qing.R;
import com.svkj.basemvvm.base.BaseViewModel;
import ui.mine.listeners.OpenAboutUsAction;
import ui.mine.listeners.OpenSuggestionAction;
import ui.mine.listeners.ShowPhonePopupAction;
import ui.mine.listeners.TogglePushStatusAction;
import ui.mine.listeners.ToggleVoiceSwitchAction;
import ui.mine.listeners.ToggleVibrateSwitchAction;

import lib.mvvm.base.binding.command.ClickCommand;

public class MineFragmentViewModel extends BaseViewModel {

    public MutableLiveData<String> title;
    public MutableLiveData<String> billDayText;
    //点击事件
    public ClickCommand settingsCommand, helpCommand, privacyCommand, accountCommand, cacheCommand, updateCommand;

    //开关 pushStatus | voiceSwitch | vibrateSwitch
    public MutableLiveData<Boolean> pushStatus;
    public MutableLiveData<Boolean> voiceSwitch;
    public MutableLiveData<Boolean> vibrateSwitch;

    //phone
    public MutableLiveData<Boolean> phonePopupVisible;

    public MineFragmentViewModel(@NonNull Application application) {
        super(application);

        title = new MutableLiveData<>(getApplication().getResources().getString(R.string.app_name));

        pushStatus = new MutableLiveData<>();
        voiceSwitch = new MutableLiveData<>();
        vibrateSwitch = new MutableLiveData<>();

        phonePopupVisible = new MutableLiveData<>();

        // Each command runs the action it wraps. settingsCommand toggles voice, helpCommand
        // toggles push status and privacyCommand toggles vibrate. accountCommand opens
        // suggestions, cacheCommand opens about, and updateCommand shows the phone popup.
        settingsCommand = new ClickCommand(new ToggleVoiceSwitchAction(this));
        helpCommand = new ClickCommand(new TogglePushStatusAction(this));
        privacyCommand = new ClickCommand(new ToggleVibrateSwitchAction(this));
        accountCommand = new ClickCommand(new OpenSuggestionAction(this));
        cacheCommand = new ClickCommand(new OpenAboutUsAction(this));
        updateCommand = new ClickCommand(new ShowPhonePopupAction(this));

        // Shows a count of zero until MineFragment replaces it, which it does only when user info
        // exists.
        billDayText = new MutableLiveData<>("已经记账0天啦");
    }
}
