/*
 * Binds hourly forecasts to cells that show an hour label and an air-quality badge. Each cell is
 * marked as past, current or future against the device clock. hours starts null, so the list stays
 * empty until a caller assigns the public field. Each bind recomputes the current local midnight
 * and hour, parses the item's day and time, and reduces them to relativeHour -1, 0 or 1. That
 * value drives the marker visibility, the text colour and the alpha.
 */
package com.solvetix.qing.ui.airquality;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.R;
import com.solvetix.qing.bean.HourWeatherInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.core.WeatherUtils;

/**
 * 空气质量48小时预报
 */
public class AirQuality48HoursAdapter extends RecyclerView.Adapter {
    /**
     * A null list gives an item count of 0.
     */
    public ArrayList<HourWeatherInfo> hours=null;
    public SimpleDateFormat  dayFormat= new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat dateTimeFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Reused and overwritten by every bind: first for the current hour, then for the item hour,
     * then for the label.
     */
    public Calendar calendar;
    public Context context;

    public AirQuality48HoursAdapter(Context context, HourAdapterListener listener) {
        this.context = context;
        calendar = Calendar.getInstance();
    }

    @Override
    public int getItemCount() {
        return hours ==null?0: hours.size();
    }

    public class HourViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView hourText,aqiText;
        public View currentMarker;
        public View aqiBackground;
        public HourViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_root);
            hourText=itemView.findViewById(R.id.item_day);
            aqiText=itemView.findViewById(2131297547);
            aqiBackground=itemView.findViewById(2131297252);
            currentMarker =itemView.findViewById(R.id.hour_tading_marker);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HourViewHolder vh = (HourViewHolder) holder;
        // Same level-text colouring as the daily adapter: "优" and "良" get their own styles, and
        // everything else shares the third.
        vh.aqiText.setText(WeatherUtils.getAirQualityLevel(hours.get(position).getAirQualityApiValue()));
        if ("优".equals(vh.aqiText.getText().toString())){
            vh.aqiBackground.setBackground(context.getDrawable(R.drawable.bg_c45af4));
            vh.aqiText.setTextColor(context.getResources().getColor(R.color.white5));
        }
        else if ("良".equals(vh.aqiText.getText().toString())){
            vh.aqiBackground.setBackground(context.getDrawable(R.drawable.bg_ffb13f));
            vh.aqiText.setTextColor(context.getResources().getColor(R.color.color_fffb4510));
        }else {
            vh.aqiBackground.setBackground(context.getDrawable(R.drawable.bg_feab2c));
            vh.aqiText.setTextColor(context.getResources().getColor(R.color.color_aqi_level_3));
        }

        HourWeatherInfo hour = hours.get(position);
        long today;
        int curHour;
        try {
            // Formatting and then re-parsing truncates now to local midnight, so 14:35 becomes
            // 00:00 of the same day and can be compared with the parsed getDayTime.
            today=dayFormat.parse( dayFormat.format(new Date())).getTime();
        } catch (ParseException e) {
            // With today at 0, every item with a parsed day counts as a later day and is styled as
            // future.
            today=0;
            e.printStackTrace();
        }
        calendar.setTime(new Date());
        curHour=calendar.get(Calendar.HOUR_OF_DAY);
        long day=0;
        int itemHour;
        try {
            // If this parse fails, day stays 0 and the item counts as past. If only the date-time
            // parse fails, itemHour falls back to 0.
            day = dayFormat.parse(hour.getDayTime()).getTime();
            calendar.setTime(dateTimeFormat.parse(hour.getDateTime()));
            itemHour=calendar.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            itemHour=0;
            e.printStackTrace();
        }
        // Starts at -1 for past. Only an item on today's date with an hour equal to the current
        // hour becomes 0. For example, at 14:xx an item at 14:00 today is 0, 13:00 today stays -1,
        // and 09:00 tomorrow is 1.
        int relativeHour = -1;
        if (today>day){

        }else if(today==day){
            if (curHour>itemHour){

            }else if(curHour==itemHour){
                relativeHour=0;
            }else{
                relativeHour=1;
            }
        }else{
            relativeHour=1;
        }
        // The current hour shows the marker and dark text. Future hours hide the marker at full
        // opacity. Past hours hide it and dim the whole cell to 0.4.
        if (relativeHour==0){
            vh.currentMarker.setVisibility(View.VISIBLE);
            vh.hourText.setTextColor(Color.parseColor("#232323"));
            vh.container.setAlpha(1.0f);

        }else if(relativeHour>0){
            vh.currentMarker.setVisibility(View.GONE);
            vh.hourText.setTextColor(Color.parseColor("#666666"));
            vh.container.setAlpha(1.0f);
        }else {
            vh.currentMarker.setVisibility(View.GONE);
            vh.hourText.setTextColor(Color.parseColor("#666666"));
            vh.container.setAlpha(0.4f);
        }

        // The label re-parses getDateTime, and on failure the cell keeps whatever hour text it
        // already had.
        try {
            calendar.setTime(dateTimeFormat.parse(hours.get(position).getDateTime()));
            vh.hourText.setText(calendar.get(Calendar.HOUR_OF_DAY)+"点");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hourly_weather, null);
        return new AirQuality48HoursAdapter.HourViewHolder(itemView);
    }


    public interface HourAdapterListener {
    }
}
