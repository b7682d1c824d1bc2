/*
 * List adapter that shows one row per province and displays each entry's name field. The provinces
 * are loaded once, from a bundled JSON asset, when the adapter is built.
 */
package app.callbacks.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvetix.qing.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.WeatherUtils;

public class ProvinceListAdapter extends BaseAdapter {

    public Context context;
    public JSONArray provinces;

    public ProvinceListAdapter(Context c) {
        context = c;
        String jsonStr = WeatherUtils.readAssetJson(context, "province");
        try {
            // If the asset text does not parse, the exception is only logged and provinces stays
            // null, which getCount turns into an empty list.
            provinces = new JSONArray(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return provinces == null ? 0 : provinces.length();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.province_item, null);
        TextView add_province = view.findViewById(R.id.add_province);
        try {
            // A JSONException here is only logged, and the row keeps whatever text its layout
            // gives it.
            JSONObject province = (JSONObject) provinces.get(position);
            // Entries without a name key also leave the row text unchanged.
            if (province.has("name")) {
                add_province.setText(province.getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }
}
