/*
 * Delayed retry step for the fragment's location lookup. It starts a new request with a fresh
 * listener for the same fragment and stores the returned client on the fragment, replacing the
 * previous one.
 */
package app.callbacks.home;

import com.solvetix.qing.ui.home.AddCityListFragment;
import app.core.WeatherUtils;

public final class AddCityFragmentLocateRunnable implements Runnable {
   public final AddCityFragmentLocationListener presenter;

   @Override
   public final void run() {
      AddCityListFragment fragment = this.presenter.fragment;
      fragment.locationClient = WeatherUtils.startLocation(new AddCityFragmentLocationListener(fragment));
   }

   public AddCityFragmentLocateRunnable(AddCityFragmentLocationListener presenter) {
      this.presenter = presenter;
   }
}
