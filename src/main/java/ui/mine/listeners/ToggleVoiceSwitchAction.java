/*
 * Click action that inverts the Boolean in the view model's voiceSwitch LiveData, so true becomes
 * false and observers get the new value. Because it uses setValue, it must run on the main thread.
 */
package ui.mine.listeners;

import androidx.lifecycle.MutableLiveData;

import com.solvetix.qing.ui.mine.MineFragmentViewModel;

import lib.binding.Action;

public final class ToggleVoiceSwitchAction implements Action {
    public final MineFragmentViewModel viewModel;

    public ToggleVoiceSwitchAction(MineFragmentViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        MutableLiveData<Boolean> liveData = viewModel.voiceSwitch;
        // Flips voiceSwitch. It must already hold a non-null value, because unboxing null throws.
        liveData.setValue(Boolean.valueOf(!liveData.getValue().booleanValue()));
    }

}
