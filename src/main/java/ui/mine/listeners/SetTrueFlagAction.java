package ui.mine.listeners;

import com.solvetix.qing.ui.mine.MineFragmentViewModel;

import lib.binding.Action;

public final class SetTrueFlagAction implements Action {
    public final MineFragmentViewModel viewModel;

    public SetTrueFlagAction(MineFragmentViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        // This action only ever shows the banner and never hides it.
        viewModel.bannerVisible.setValue(Boolean.TRUE);
    }

}
