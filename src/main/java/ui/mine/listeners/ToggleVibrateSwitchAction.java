/*
 * Click action that inverts the Boolean in the view model's vibrateSwitch LiveData, so false
 * becomes true and observers get the new value. Because it uses setValue, it must run on the main
 * thread.
 */
package ui.mine.listeners;

import androidx.lifecycle.MutableLiveData;

import com.solvetix.qing.ui.mine.MineFragmentViewModel;

import lib.binding.Action;

public final class ToggleVibrateSwitchAction implements Action {
    public final MineFragmentViewModel viewModel;

    public ToggleVibrateSwitchAction(MineFragmentViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        MutableLiveData<Boolean> liveData = viewModel.vibrateSwitch;
        // Flips vibrateSwitch. It must already hold a non-null value, because unboxing null
        // throws.
        liveData.setValue(Boolean.valueOf(!liveData.getValue().booleanValue()));
    }

}
