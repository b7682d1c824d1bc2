/*
 * Binding action that asks the settings view model to start SuggestionActivity, passing no extras
 * bundle, whenever call() is invoked.
 */
package app.setting.action;

import com.solvetix.qing.ui.mine.SuggestionActivity;
import com.solvetix.qing.ui.setting.SettingFragmentViewModel;

import lib.binding.Action;

public final class OpenSuggestionPageAction implements Action {
   public final SettingFragmentViewModel viewModel;

   @Override
   public final void call() {
      this.viewModel.startActivity(SuggestionActivity.class, null);
   }

   public OpenSuggestionPageAction(SettingFragmentViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
