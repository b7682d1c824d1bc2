/*
 * Opens the map address picker from the city-list fragment, or asks for location permission first.
 */
package app.callbacks.home;

import android.content.Intent;
import android.view.View;

import com.solvetix.qing.ui.home.AddCityListFragment;
import com.solvetix.qing.ui.home.MapChooseAddressActivity;

public final class LocateClickListener implements View.OnClickListener {
   public final AddCityListFragment fragment;

   @Override
   public final void onClick(View view) {
      if (this.fragment.hasLocationPermission()) {
         this.fragment.startActivity(new Intent(this.fragment.getActivity(), MapChooseAddressActivity.class));
      } else {
         // Coarse and fine location are requested together under the fragment's mapRequestCode, so
         // the answer arrives in the fragment's permission result callback; this click does not
         // open the map itself.
         this.fragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, this.fragment.mapRequestCode);
      }

   }

   public LocateClickListener(AddCityListFragment fragment) {
      this.fragment = fragment;
   }
}
