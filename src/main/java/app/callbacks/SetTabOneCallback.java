/*
 * Binding action that, when called, writes 1 into the view model's selectedTab, so anything
 * observing that value sees tab index 1.
 */
package app.callbacks;

import com.solvetix.qing.ui.MainActivityViewModel;

public final class SetTabOneCallback implements lib.binding.Action {
    public final MainActivityViewModel viewModel;

    public final void call() {
        this.viewModel.selectedTab.setValue(1);
    }

    public SetTabOneCallback(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
