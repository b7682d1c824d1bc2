/*
 * Click handler that adds the device's location city, checking the runtime location permission
 * before it locates.
 */
package app.callbacks.home;

import android.view.View;

import com.solvetix.qing.ui.home.AddCityListFragment;

public final class CityLocationPermissionClickListener implements View.OnClickListener {
   public final AddCityListFragment fragment;

   /**
    * Adds the location city: with the location permission it locates at once, otherwise it asks for
    * coarse and fine location and the fragment locates when the result comes back tagged with
    * locationRequestCode.
    */
   @Override
   public final void onClick(View view) {
      if (this.fragment.hasLocationPermission()) {
         this.fragment.startLocation();
      } else {
         // requestPermissions returns at once and the answer arrives later in the fragment's
         // permission callback, so locating is never started on this path. Coarse and fine are
         // asked for in a single request.
         this.fragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, this.fragment.locationRequestCode);
      }
   }

   public CityLocationPermissionClickListener(AddCityListFragment fragment) {
      this.fragment = fragment;
   }
}
