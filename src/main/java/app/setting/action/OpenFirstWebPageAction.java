/*
 * Binding action that starts WebViewActivity through the settings view model, with an extras
 * bundle whose int "type" is 0.
 */
package app.setting.action;

import android.os.Bundle;

import com.solvetix.qing.ui.WebViewActivity;
import com.solvetix.qing.ui.setting.SettingFragmentViewModel;

import lib.binding.Action;

public final class OpenFirstWebPageAction implements Action {
   public final SettingFragmentViewModel viewModel;

   @Override
   public final void call() {
      Bundle bundle = new Bundle();
      // OpenSecondWebPageAction sends 1 under the same key, so only this value tells the two
      // launches apart.
      bundle.putInt("type", 0);
      viewModel.startActivity(WebViewActivity.class, bundle);
   }

   public OpenFirstWebPageAction(SettingFragmentViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
