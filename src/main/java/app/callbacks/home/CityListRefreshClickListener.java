/*
 * Refresh button of the add-city list that reloads weather for every listed city and then for the
 * located city.
 */
package app.callbacks.home;

import android.view.View;

import com.solvetix.qing.ui.home.AddCityListFragment;

public final class CityListRefreshClickListener implements View.OnClickListener {
   public final AddCityListFragment fragment;

   /**
    * Asks the weather of the listed cities and of the location city again.
    */
   @Override
   public final void onClick(View view) {
      // The adapter's own city list is passed, so the cities refreshed are exactly the ones shown.
      this.fragment.requestWeather(this.fragment.adapter.cities, true);
      this.fragment.refreshLocationWeather();
   }

   public CityListRefreshClickListener(AddCityListFragment fragment) {
      this.fragment = fragment;
   }
}
