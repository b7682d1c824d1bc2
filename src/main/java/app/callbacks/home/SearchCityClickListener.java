package app.callbacks.home;

import android.view.View;

import com.solvetix.qing.ui.home.SearchCityResultAdapter;

/**
 * Reports the captured row position to the adapter's listener. Clicks do nothing while no listener
 * is set.
 */
public class SearchCityClickListener implements View.OnClickListener {
    public final SearchCityResultAdapter adapter;
    public final int position;

    public SearchCityClickListener(SearchCityResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAddCity(position);
        }
    }
}
