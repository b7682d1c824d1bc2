/*
 * A deprecated table-row adapter: onCreateViewHolder inflates the table item layout, and
 * TableViewHolder looks up its date, description, icon, extra-info and short-date views by id.
 * getItemCount always returns 0, so a RecyclerView using this adapter shows no rows and never asks
 * it to bind one.
 */
package com.solvetix.qing.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.R;

@Deprecated
public class HomeDaysWeatherTableAdapter2
    extends RecyclerView.Adapter
{
	@Override
	public void onBindViewHolder(
			@NonNull RecyclerView.ViewHolder holder,
			final int position
	)
	{
		TableViewHolder tableHolder = (TableViewHolder) holder;
		throw null;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			@NonNull ViewGroup parent, int viewType
	)
	{
		return new TableViewHolder(
				LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_home_days_weather_list_layout_table, null
				)
		);
	}

	@Override
	public int getItemCount()
	{
		return 0;
	}

	/**
	 * Looks up the table row's views once per holder, using the same ids as the chart row for
	 * date, description, icon and short date.
	 */
	public class TableViewHolder
		extends RecyclerView.ViewHolder
	{
		public View container;
		public TextView dateText; // 如 "周一" 或 "今天"
		public TextView descText;
		public ImageView iconView;
		public TextView extraText;
		public TextView shortDateText; // 日期数字，如 "05/18"

		public TableViewHolder( @NonNull View itemView )
		{
			super( itemView );
			container = itemView.findViewById(R.id.days_ll);
			dateText = itemView.findViewById(R.id.days_day_tv);
			descText = itemView.findViewById(R.id.days_day_note_tv);
			iconView = itemView.findViewById(R.id.days_day_image);
			extraText = itemView.findViewById(R.id.days_extra_info_tv);
			shortDateText = itemView.findViewById( R.id.days_short_date_tv );
		}
	}
}
