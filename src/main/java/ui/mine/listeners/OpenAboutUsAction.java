/*
 * Starts AboutUsActivity through the view model's startActivity with a null bundle, so the screen
 * opens without extras.
 */
package ui.mine.listeners;

import com.solvetix.qing.ui.mine.AboutUsActivity;
import com.solvetix.qing.ui.mine.MineFragmentViewModel;

import lib.binding.Action;

/**
 * 跳转到关于我们
 */
public final class OpenAboutUsAction implements Action {
    public final MineFragmentViewModel viewModel;

    public OpenAboutUsAction(MineFragmentViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        viewModel.startActivity(AboutUsActivity.class, null);
    }

}
