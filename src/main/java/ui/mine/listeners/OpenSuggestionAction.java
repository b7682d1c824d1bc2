/*
 * Starts SuggestionActivity through the view model's startActivity with a null bundle, so the
 * screen opens without any extras.
 */
package ui.mine.listeners;

import com.solvetix.qing.ui.mine.MineFragmentViewModel;
import com.solvetix.qing.ui.mine.SuggestionActivity;

import lib.binding.Action;

/**
 * 跳转到建议反馈页面
 */
public final class OpenSuggestionAction implements Action {
    public final MineFragmentViewModel viewModel;

    public OpenSuggestionAction(MineFragmentViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        viewModel.startActivity(SuggestionActivity.class, null);
    }

}
