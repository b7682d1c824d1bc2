/*
 * Binding action that, when called, writes 0 into the view model's selectedTab, so anything
 * observing that value sees tab index 0.
 */
package app.callbacks;

import com.solvetix.qing.ui.MainActivityViewModel;

public final class SetTabZeroCallback implements lib.binding.Action {
    public final MainActivityViewModel viewModel;

    public final void call() {
        this.viewModel.selectedTab.setValue(0);
    }

    public SetTabZeroCallback(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
