/*
 * Selects the first tab by setting the view model's selected index to 0 with setValue, which must
 * run on the main thread.
 */
package app.callbacks.home;

import com.solvetix.qing.ui.home.HomeFragmentChildViewModel;

import lib.binding.Action;

public final class SelectFirstTabAction implements Action {
    public final HomeFragmentChildViewModel viewModel;


    public SelectFirstTabAction(HomeFragmentChildViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        viewModel.selectedIndex.setValue(0);
    }
}
