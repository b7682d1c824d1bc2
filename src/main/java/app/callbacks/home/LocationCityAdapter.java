/*
 * Grid adapter that places a fixed locate-me entry ahead of the given city names, which shifts
 * every city one position later.
 */
package app.callbacks.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvetix.qing.R;
import com.solvetix.qing.ui.home.AddCityActivity;

import java.util.ArrayList;

/**
 * The hot-city grid: row 0 is the locate-me entry, rows 1..n are the city names.
 */
public class LocationCityAdapter extends BaseAdapter {

    public final AddCityActivity activity;
    public final ArrayList<String> cityNames;

    public LocationCityAdapter(AddCityActivity activity, ArrayList<String> cityNames) {
        this.activity = activity;
        this.cityNames = cityNames;
    }

    @Override
    public int getCount() {
        // The extra row is the locate-me entry, so an empty list still shows one cell.
        return cityNames.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 holds no city and returns null. Position p returns the name at p - 1, so
        // position 1 is the first name.
        return position == 0 ? null : cityNames.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(activity).inflate(R.layout.city_sub_item, parent, false);
        TextView tvCity = view.findViewById(R.id.tvCity);
        if (position == 0) {
            tvCity.setText(R.string.city_locate_me);
        } else {
            tvCity.setText(cityNames.get(position - 1));
        }
        return view;
    }
}
