/*
 * Deferred task that asks the add-city screen to request location permission again when it runs.
 */
package app.callbacks.home;

import com.solvetix.qing.ui.home.AddCityActivity;

public final class AddCityRefreshRunnable implements Runnable {
   public final AddCityActivity activity;

   @Override
   public final void run() {
      this.activity.requestLocationPermission();
   }

   public AddCityRefreshRunnable(AddCityActivity activity) {
      this.activity = activity;
   }
}
