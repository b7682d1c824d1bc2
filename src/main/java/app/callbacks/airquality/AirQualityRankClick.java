/*
 * Binding action that opens the air-quality ranking screen through the view model's startActivity,
 * passing null as the second argument.
 */
package app.callbacks.airquality;

import lib.binding.Action;
import com.solvetix.qing.ui.airquality.AirQualityRankActivity;
import com.solvetix.qing.ui.airquality.AirQualityViewModel;

public final class AirQualityRankClick implements Action {
   public final AirQualityViewModel viewModel;

   @Override
   public final void call() {
      this.viewModel.startActivity(AirQualityRankActivity.class, null);
   }

   public AirQualityRankClick(AirQualityViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
