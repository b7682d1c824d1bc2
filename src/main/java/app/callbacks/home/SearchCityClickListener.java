package app.callbacks.home;

import android.content.Intent;
import android.view.View;

import com.solvetix.qing.ui.home.AddCityListFragment;
import com.solvetix.qing.ui.home.SearchCityActivity;
import com.solvetix.qing.ui.home.SearchCityResultAdapter;

/**
 * Reports the captured row position to the adapter's listener. Clicks do nothing while no listener
 * is set. Made for the city drawer's search button, it opens the search screen instead.
 */
public class SearchCityClickListener implements View.OnClickListener {
    public final SearchCityResultAdapter adapter;
    public final int position;
    public final AddCityListFragment fragment;

    public SearchCityClickListener(SearchCityResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.fragment = null;
    }

    public SearchCityClickListener(AddCityListFragment fragment) {
        this.adapter = null;
        this.position = -1;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment != null) {
            fragment.startActivity(new Intent(v.getContext(), SearchCityActivity.class));
        } else if (adapter.listener != null) {
            adapter.listener.onAddCity(position);
        }
    }
}
