/*
 * Click handler that restarts locating through the fragment, gated on the fragment's
 * location-permission check.
 */
package app.callbacks.home;

import android.view.View;

import com.solvetix.qing.ui.home.AddCityListFragment;

import common.util.JsonUtils;

public final class LocationButtonClickListener implements View.OnClickListener {
   public final AddCityListFragment fragment;

   /**
    * Locates again to refresh the location city. Without the location permission it only points
    * the user to the permission.
    */
   @Override
   public final void onClick(View view) {
      if (this.fragment.hasLocationPermission()) {
         this.fragment.startLocation();
      } else {
         // Unlike CityLocationPermissionClickListener, this never opens the permission request;
         // the toast asks the user to turn the permission on.
         JsonUtils.showToast(view.getContext(), "请打开应用定位权限！");
      }
   }

   public LocationButtonClickListener(AddCityListFragment fragment) {
      this.fragment = fragment;
   }
}
