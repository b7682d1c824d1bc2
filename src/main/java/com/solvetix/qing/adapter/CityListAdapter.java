/*
 * Shows saved cities in a RecyclerView, with one row per entry in cities. The entry at the same
 * index in dayWeathers, if there is one, supplies that row's temperature range and icon.
 * dayWeathers may be shorter than cities, and the extra rows show no weather. editMode is read
 * only when a row is bound, so changing it affects rows bound afterwards. In edit mode a row shows
 * a delete icon instead of its weather views. Row taps and delete taps go to CityClickListener and
 * CityRemoveClickListener, each given the adapter and the row's holder.
 */
package com.solvetix.qing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.WeatherAssets;
import com.solvetix.qing.databinding.ListitemCityInfoBinding;

import java.util.ArrayList;

import app.pelmevan.CityClickListener;
import app.pelmevan.CityRemoveClickListener;
import app.core.WeatherUtils;

public class CityListAdapter extends RecyclerView.Adapter {

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        public CityViewHolder(Context context) {
            this(ListitemCityInfoBinding.inflate(LayoutInflater.from(context), null, false));
        }

        public final ListitemCityInfoBinding binding;

        private CityViewHolder(@NonNull ListitemCityInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ItemClickListener {
    }

    public final Context context;
    public final ArrayList<MyCityInfo> cities = new ArrayList<>();
    public final ArrayList<DayWeatherInfo> dayWeathers = new ArrayList<>();
    public boolean editMode = false;
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;
    public ItemClickListener listener = null;

    public CityListAdapter(final Context context) {
        this.context = context;
    }

    @NonNull
    public CityViewHolder createViewHolder() {
        return new CityViewHolder(this.context);
    }

    /**
     * Asks RecyclerView to rebind the old and the new selected rows, skipping any that fall
     * outside 0..getItemCount()-1, then stores the new position unchecked. For example, going from
     * 2 to -1 refreshes only row 2 and then records -1.
     */
    public void setSelectedPosition(int position) {
        final int itemCount = this.getItemCount();
        int i = this.selectedPosition;
        if (i >= 0 && i < itemCount) {
            this.notifyItemChanged(i);
        }
        if (position >= 0 && position < itemCount) {
            this.notifyItemChanged(position);
        }
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CityViewHolder viewHolder = (CityViewHolder) holder;
        viewHolder.binding.tvCityName.setText(this.cities.get(position).getAddressName());

        // A city with no weather entry gets blank text and no image, so a recycled row cannot keep
        // another city's weather.
        if (position < this.dayWeathers.size()) {
            DayWeatherInfo dayWeather = dayWeathers.get(position);
            // For example, min 3 and max 12 shows as 3/12℃.
            viewHolder.binding.tvTemperature.setText(dayWeather.getMin() + "/" + dayWeather.getMax() + "℃");

            WeatherAssets assets = WeatherUtils.getWeatherAssets(dayWeather.getSkyconDesc());
            viewHolder.binding.ivWeather.setImageResource(assets.getIcon2Id());

        } else {
            viewHolder.binding.tvTemperature.setText("");
            viewHolder.binding.ivWeather.setImageDrawable(null);
        }

        // Visibility is set in both branches because a reused holder may have been bound in the
        // other mode.
        if (this.editMode) {
            viewHolder.binding.tvTemperature.setVisibility(View.GONE);
            viewHolder.binding.ivWeather.setVisibility(View.GONE);
            viewHolder.binding.ivDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.tvTemperature.setVisibility(View.VISIBLE);
            viewHolder.binding.ivWeather.setVisibility(View.VISIBLE);
            viewHolder.binding.ivDelete.setVisibility(View.GONE);
        }

        // Listeners are created on every bind so that each one holds this row's holder.
        viewHolder.binding.layoutItem.setOnClickListener(new CityClickListener(this, viewHolder));
        viewHolder.binding.ivDelete.setOnClickListener(new CityRemoveClickListener(this, viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder();
    }
}
