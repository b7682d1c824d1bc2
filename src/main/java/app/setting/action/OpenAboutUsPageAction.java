/*
 * Binding action that asks the settings view model to start AboutUsActivity, passing no extras
 * bundle, whenever call() is invoked.
 */
package app.setting.action;

import com.solvetix.qing.ui.mine.AboutUsActivity;
import com.solvetix.qing.ui.setting.SettingFragmentViewModel;

import lib.binding.Action;

public final class OpenAboutUsPageAction implements Action {
   public final SettingFragmentViewModel viewModel;

   @Override
   public final void call() {
      this.viewModel.startActivity(AboutUsActivity.class, null);
   }

   public OpenAboutUsPageAction(SettingFragmentViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
