package app.callbacks;

import com.solvetix.qing.ui.MainActivityViewModel;

/**
 * Sets tab index 2 through the view model when called.
 */
public final class SetTabTwoCallback implements n.l.a.c.b.a_2 {
    public final MainActivityViewModel viewModel;

    public final void call() {
        this.viewModel.selectedTab.setValue(2);
    }

    public SetTabTwoCallback(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
