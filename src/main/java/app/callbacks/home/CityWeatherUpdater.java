/*
 * Applies loaded weather to the city-list fragment in one of two modes. With refreshList set, it
 * replaces the adapter's day-weather items with the callback's list. Otherwise it shows today's
 * icon and min/max temperature in the header views.
 */
package app.callbacks.home;

import com.solvetix.qing.adapter.CityListAdapter;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.ui.home.AddCityListFragment;
import app.core.WeatherUtils;

import java.util.ArrayList;

public final class CityWeatherUpdater implements Runnable {
   public final AddCityListFragment.CityWeatherCallback callback;
   public final boolean refreshList;

   @Override
   public final void run() {
      if (this.refreshList) {
         // Replace the adapter's items with the loaded list
         CityListAdapter adapter = callback.fragment.adapter;
         ArrayList<DayWeatherInfo> weatherList = callback.weatherList;
         // The clearing notification's range is capped at getItemCount(). An empty new list leaves
         // the adapter empty, with no second notification.
         int size = adapter.dayWeathers.size();
         if (size > 0) {
            adapter.dayWeathers.clear();
            adapter.notifyItemRangeChanged(0, Math.min(size, adapter.getItemCount()));
         }
         if (weatherList.size() > 0) {
            adapter.dayWeathers.addAll(weatherList);
            adapter.dayWeathers.trimToSize();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
         }
      } else {
         DayWeatherInfo todayWeather = callback.todayWeather;
         if (todayWeather != null) {
            callback.fragment.binding.weatherIcon.setImageResource(
                  WeatherUtils.getWeatherAssets(todayWeather.getSkyconDesc()).getIcon2Id());
            // The text is min/max plus the degree sign, so min 12 and max 20 gives "12/20℃"; a
            // null todayWeather leaves the header unchanged.
            callback.fragment.binding.temperatureText.setText(
                  callback.todayWeather.getMin() + "/" + callback.todayWeather.getMax() + "℃");
         }
      }
   }

   public CityWeatherUpdater(AddCityListFragment.CityWeatherCallback callback, boolean refreshList) {
      this.callback = callback;
      this.refreshList = refreshList;
   }
}
