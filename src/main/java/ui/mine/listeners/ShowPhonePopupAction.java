/*
 * Click action that sets the view model's phonePopupVisible LiveData to true, so its observers can
 * show the phone popup; LiveData.setValue requires the main thread.
 */
package ui.mine.listeners;

import com.solvetix.qing.ui.mine.MineFragmentViewModel;

import lib.binding.Action;

public final class ShowPhonePopupAction implements Action {
    public final MineFragmentViewModel viewModel;

    public ShowPhonePopupAction(MineFragmentViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        // This action only ever shows the phone popup and never hides it.
        viewModel.phonePopupVisible.setValue(Boolean.TRUE);
    }

}
