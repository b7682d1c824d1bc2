/*
 * Binding action that, when called, writes 3 into the view model's selectedTab, so anything
 * observing that value sees tab index 3.
 */
package app.callbacks;

import com.solvetix.qing.ui.MainActivityViewModel;

public final class SetTabThreeCallback implements lib.binding.Action {
    public final MainActivityViewModel viewModel;

    public final void call() {
        this.viewModel.selectedTab.setValue(3);
    }

    public SetTabThreeCallback(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
