/*
 * Removes a city row from CityListAdapter when its delete control is tapped. It drops the city and
 * its matching weather entry by position, notifies the RecyclerView, then asks the fragment behind
 * the adapter's listener to delete the removed city. Invalid positions are ignored.
 */
package app.pelmevan;

import android.view.View;

import app.callbacks.home.CityListItemListener;

import com.solvetix.qing.adapter.CityListAdapter;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.ui.home.AddCityListFragment;

public final class CityRemoveClickListener implements View.OnClickListener {
    public final CityListAdapter adapter;
    public final CityListAdapter.CityViewHolder holder;

    public CityRemoveClickListener(CityListAdapter adapter,CityListAdapter.CityViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int p=holder.getAdapterPosition();
        if (p<0||p>=adapter.cities.size())return;
        MyCityInfo cityInfo=adapter.cities.remove(p);
        // dayWeathers runs parallel to cities but may be shorter; removing the entry at the same
        // index keeps the later rows aligned. For example, with 3 cities and 2 weather entries,
        // deleting row 2 leaves dayWeathers untouched.
        if (p<adapter.dayWeathers.size()) adapter.dayWeathers.remove(p);
        // Both lists are changed before the notification, so the RecyclerView rebinds against
        // consistent data.
        adapter.notifyItemRemoved(p);
        if (adapter.listener!=null) {
            AddCityListFragment fragment=((CityListItemListener) adapter.listener).fragment;
            // The fragment is told only when a listener exists; otherwise the row vanishes from
            // the list alone.
            fragment.deleteCity(cityInfo);
        }
    }
}
