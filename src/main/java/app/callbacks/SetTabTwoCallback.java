/*
 * Binding action that, when called, writes 2 into the view model's selectedTab, so anything
 * observing that value sees tab index 2.
 */
package app.callbacks;

import com.solvetix.qing.ui.MainActivityViewModel;

public final class SetTabTwoCallback implements lib.binding.Action {
    public final MainActivityViewModel viewModel;

    public final void call() {
        this.viewModel.selectedTab.setValue(2);
    }

    public SetTabTwoCallback(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
