/*
 * Selects the second tab by setting the view model's selected index to 1 with setValue, which must
 * run on the main thread.
 */
package app.callbacks.home;

import com.solvetix.qing.ui.home.HomeFragmentChildViewModel;

import lib.binding.Action;

public final class SelectSecondTabAction implements Action {
    public final HomeFragmentChildViewModel viewModel;

    public SelectSecondTabAction(HomeFragmentChildViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        viewModel.selectedIndex.setValue(1);
    }
}
