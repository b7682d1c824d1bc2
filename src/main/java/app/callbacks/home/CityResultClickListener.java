/*
 * Forwards a clicked search-result row's position to the adapter's add-city listener. The listener
 * is read at click time, so one set later still applies, and with none set the click is ignored.
 */
package app.callbacks.home;

import android.view.View;

import com.solvetix.qing.ui.home.SearchCityResultAdapter;

public class CityResultClickListener implements View.OnClickListener {

    public final SearchCityResultAdapter adapter;
    public final int position;

    public CityResultClickListener(SearchCityResultAdapter a, int p) {
        adapter = a;
        position = p;
    }

    @Override
    public void onClick(View v) {
        SearchCityResultAdapter.OnAddCityListener listener = adapter.listener;
        if (listener != null) {
            listener.onAddCity(position);
        }
    }
}
