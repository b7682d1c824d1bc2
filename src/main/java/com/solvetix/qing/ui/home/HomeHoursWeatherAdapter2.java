/*
 * RecyclerView adapter that inflates a row layout and keeps its container, time, icon, temperature
 * and description views in a holder.
 */
package com.solvetix.qing.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.R;

@Deprecated
public class HomeHoursWeatherAdapter2 extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HourViewHolder holder1 = (HourViewHolder) holder;
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root's layout parameters from XML are not
        // applied.
        return new HourViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493153, null));
    }

    /**
     * With a count of 0 the RecyclerView never asks for rows to be bound.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Looks up the five row views once per holder, so binding does not have to search the row
     * again.
     */
    public class HourViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView timeText;
        public ImageView iconImage;
        public TextView temperatureText;
        public TextView descriptionText;

        public HourViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            timeText = itemView.findViewById(R.id.timeText);
            temperatureText = itemView.findViewById(R.id.temperatureText);
            iconImage = itemView.findViewById(R.id.iconImage);
            descriptionText = itemView.findViewById(R.id.descriptionText);
        }
    }

}
