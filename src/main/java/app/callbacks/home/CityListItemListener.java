/*
 * Item-click listener type for the city-list adapter; it only keeps a reference to the city-list
 * fragment and adds no behaviour here.
 */
package app.callbacks.home;

import com.solvetix.qing.adapter.CityListAdapter;
import com.solvetix.qing.ui.home.AddCityListFragment;

public class CityListItemListener implements CityListAdapter.ItemClickListener {

    public final AddCityListFragment fragment;

    public CityListItemListener(AddCityListFragment fragment) {
        this.fragment = fragment;
    }
}
