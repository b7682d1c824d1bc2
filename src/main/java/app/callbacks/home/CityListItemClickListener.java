/*
 * Click handler for the add-city list that opens the fragment's located city through the
 * fragment's host callback.
 */
package app.callbacks.home;

import android.view.View;

import com.solvetix.qing.ui.home.AddCityListFragment;

public final class CityListItemClickListener implements View.OnClickListener {
   public final AddCityListFragment fragment;

   /**
    * Shows the location city, as a tap on a list row shows its city.
    */
   @Override
   public final void onClick(View view) {
      // Without a located city or a host callback, the tap does nothing.
      if (this.fragment.locationCity != null && this.fragment.callback != null) {
         this.fragment.callback.showCity(this.fragment.locationCity);
      }
   }

   public CityListItemClickListener(AddCityListFragment fragment) {
      this.fragment = fragment;
   }
}
