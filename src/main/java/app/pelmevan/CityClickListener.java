/*
 * Handles taps on a row of CityListAdapter: it looks up the tapped city by the holder's current
 * adapter position and passes it to showCity on the callback of the fragment reached through the
 * adapter's listener. Taps do nothing when there is no listener, the position is invalid or the
 * callback is null.
 */
package app.pelmevan;

import android.view.View;

import app.callbacks.home.CityListItemListener;
import app.weather.callback.CityView;

import com.solvetix.qing.adapter.CityListAdapter;
import com.solvetix.qing.bean.MyCityInfo;

public final class CityClickListener implements View.OnClickListener{
    public final CityListAdapter adapter;
    public final CityListAdapter.CityViewHolder holder;

    public CityClickListener(CityListAdapter adapter,CityListAdapter.CityViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener!=null){
            int position = holder.getAdapterPosition();
            // getAdapterPosition returns -1 while the row is being removed or a layout is pending;
            // the bounds check drops such taps instead of throwing.
            if (position < 0 || position >= adapter.cities.size()) return;
            MyCityInfo cityInfo = adapter.cities.get(position);
            // The cast assumes the listener is a CityListItemListener; any other listener type
            // throws a ClassCastException.
            CityView cityView = ((CityListItemListener) adapter.listener).fragment.callback;
            if (cityView != null) {
                cityView.showCity(cityInfo);
            }
        }
    }
}
