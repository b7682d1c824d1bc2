/*
 * Delayed retry for the add-city screen's location lookup. It starts a new request with a new
 * listener and keeps the returned client on the activity.
 */
package app.callbacks.home;

import com.solvetix.qing.ui.home.AddCityActivity;
import app.core.WeatherUtils;

public final class AddCityLocateRunnable implements Runnable {
   public final AddCityActivity activity;

   @Override
   public final void run() {
      this.activity.locationClient = WeatherUtils.startLocation(new AddCityLocationListener(this.activity));
   }

   public AddCityLocateRunnable(AddCityActivity activity) {
      this.activity = activity;
   }
}
