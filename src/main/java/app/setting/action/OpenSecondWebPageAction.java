/*
 * Binding action that starts WebViewActivity through the settings view model, with an extras
 * bundle whose int "type" is 1.
 */
package app.setting.action;

import android.os.Bundle;

import com.solvetix.qing.ui.WebViewActivity;
import com.solvetix.qing.ui.setting.SettingFragmentViewModel;

import lib.binding.Action;

public final class OpenSecondWebPageAction implements Action {
   public final SettingFragmentViewModel viewModel;

   @Override
   public final void call() {
      Bundle bundle = new Bundle();
      // OpenFirstWebPageAction sends 0 under this key, so only this value separates the two
      // launches.
      bundle.putInt("type", 1);
      viewModel.startActivity(WebViewActivity.class, bundle);
   }

   public OpenSecondWebPageAction(SettingFragmentViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
