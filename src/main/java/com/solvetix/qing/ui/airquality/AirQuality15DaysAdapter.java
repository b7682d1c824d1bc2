/*
 * Binds a list of daily forecasts to rows that show a day label, a date, one segment of a
 * daily-maximum chart and an air-quality badge. The constructor collects every day's maximum, the
 * overall highest and lowest maximum, and today's local day number. onBindViewHolder compares each
 * row's day number with today to choose the label and style. It then lets the first chart view
 * that runs compute the curve points once, and it caches them in maxPoints and controlPoints for
 * every row. Each chart receives its neighbours' maxima so that adjacent segments join up.
 */
package com.solvetix.qing.ui.airquality;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.R;
import com.solvetix.qing.bean.ChartViewItemInfo;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.widget.MyChartViewNew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.core.WeatherUtils;

/**
 * 空气质量15天预报
 */
public class AirQuality15DaysAdapter extends RecyclerView.Adapter {
    /**
     * Parses DayWeatherInfo.getDate values, and a string it cannot parse falls back to the current
     * date in onBindViewHolder.
     */
    public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat dayFormat=new SimpleDateFormat("MM/dd");
    /**
     * Local days since 1970, set once in the constructor, so the labels stay relative to the day
     * the adapter was built.
     */
    public int today=0;
    /**
     * Shared by the constructor and every bind, and each use overwrites its time.
     */
    public Calendar calendar;
    /**
     * Seeds of 0 and 100 are replaced by real values: maxima 28, 31 and 25 give maxTemp 31 and
     * minTemp 25, but maxima that are all negative leave maxTemp at 0.
     */
    public int maxTemp=0,minTemp=100;
    public ArrayList<Integer> maxTemps =new ArrayList<>();
    /**
     * Stay null until the first posted chart task computes them, and after that all rows share the
     * same two lists.
     */
    public ArrayList<PointF> maxPoints=null,controlPoints=null;
    public Context context;
    public ArrayList<DayWeatherInfo> days;


    /**
     * days is iterated here, so it must be non-null at construction even though getItemCount
     * tolerates null.
     */
    public AirQuality15DaysAdapter(Context context, ArrayList<DayWeatherInfo> days, DayAdapterListener listener) {
        this.context = context;
        maxTemps.clear();
        if (maxPoints!=null){
            maxPoints.clear();
            maxPoints=null;
        }
        maxTemp=0;
        minTemp=100;
        for(DayWeatherInfo day:days){
            maxTemps.add(day.getMax());
            if (day.getMax()>maxTemp){
                maxTemp=day.getMax();
            }
            if (day.getMax()<minTemp){
                minTemp=day.getMax();
            }
        }

        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Days since 1970 in local time, so a date in the next year still counts as later.
        today=(int) ((calendar.getTimeInMillis() + calendar.getTimeZone().getOffset(calendar.getTimeInMillis())) / DateUtils.DAY_IN_MILLIS);
        this.days = days;
    }



    @Override
    public int getItemCount() {
        return days ==null?0: days.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView dayLabel,aqiText;
        public TextView dateText;
        public MyChartViewNew chartView;
        public View aqiBackground;
        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_root);
            dayLabel=itemView.findViewById(R.id.item_day);
            aqiText=itemView.findViewById(R.id.aqi_text);
            dateText=itemView.findViewById(R.id.item_date);
            chartView=itemView.findViewById(R.id.item_chart);
            aqiBackground=itemView.findViewById(R.id.aqi_text_background);
        }
    }

    /**
     * position is a style code, not a row index: negative means past and dims the views to 0.4, 0
     * means today and gets the rounded grey background, and positive means future. isSelected
     * takes priority over these and paints the label red.
     */
    public final void applyItemStyle(DayViewHolder holder, int position, boolean isSelected){
        float alpha = 1.0f;
        if (isSelected) {
            holder.container.setBackgroundColor(Color.WHITE);
            holder.dayLabel.setTextColor(Color.parseColor("#FF3C3C"));
            alpha = 1.0f;
        } else if(position < 0) {
            holder.container.setBackgroundColor(Color.WHITE);
            holder.dayLabel.setTextColor(Color.parseColor("#232323"));
            alpha = 0.4f;
        } else {
            if (position == 0) {
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_7bf7f7f7_16));
            } else {
                holder.container.setBackgroundColor(Color.WHITE);
            }
            holder.dayLabel.setTextColor(Color.parseColor("#232323"));
            alpha = 1.0f;
        }
        // The same alpha goes to all five views, so a past row fades as a whole.
        holder.dayLabel.setAlpha(alpha);
        holder.dateText.setAlpha(alpha);
        holder.chartView.setAlpha(alpha);
        holder.aqiText.setAlpha(alpha);
        holder.aqiBackground.setAlpha(alpha);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // The cast holds because onCreateViewHolder only ever creates DayViewHolder.
        DayViewHolder vh = (DayViewHolder) holder;

        Date currentDateTime;
        try {
            currentDateTime = dateFormat.parse(days.get(position).getDate());
        } catch (ParseException e) {
            // A date that fails to parse is treated as now, so that row is labelled today.
            currentDateTime=new Date();
            e.printStackTrace();
        }
        calendar.setTime(currentDateTime);
        // Uses the same local-day formula as today. For example, with today 19500, a day of 19499
        // reads "昨天", 19498 shows a dimmed weekday name, and 19501 reads "明天".
        int day=(int) ((calendar.getTimeInMillis() + calendar.getTimeZone().getOffset(calendar.getTimeInMillis())) / DateUtils.DAY_IN_MILLIS);

        if(day<today){
            if (day+1==today){
                vh.dayLabel.setText("昨天");
                applyItemStyle(vh, -1, false);
            }else {
                vh.dayLabel.setText(WeatherUtils.getWeekdayName(currentDateTime));
                applyItemStyle(vh, -1, false);
            }
        }else if(day==today){
            vh.dayLabel.setText("今天");
            applyItemStyle(vh, 0, false);
        }else {
            if (day-1==today){
                vh.dayLabel.setText("明天");
                applyItemStyle(vh, 1, false);
            }else{
                vh.dayLabel.setText(WeatherUtils.getWeekdayName(currentDateTime));
                // Beyond tomorrow, weekend status is passed as isSelected, so Saturdays and
                // Sundays get the red label.
                applyItemStyle(vh, 1, WeatherUtils.isWeekend(currentDateTime));
            }
        }
        vh.dateText.setText(dayFormat.format(currentDateTime));

        // Runs later on the UI thread. Whichever row runs first builds the shared point lists from
        // all maxima, and every later row reuses them.
        vh.chartView.post(new Runnable() {
            @Override
            public void run() {

                if (maxPoints==null&&maxTemps.size()>0){
                    // Index 0 holds the curve points and index 1 holds the control points, as they
                    // are read below.
                    ArrayList<ArrayList<PointF>> list=vh.chartView.calculatePoints(maxTemp,minTemp, maxTemps);
                    maxPoints =list.get(0);
                    controlPoints=list.get(1);
                }
                if(maxPoints!=null&&maxPoints.size()!=0) {
                    // The first row flags itself as first and passes 0 as its previous maximum.
                    // The last row flags itself as last and passes 0 as its next maximum. Middle
                    // rows pass both neighbours.
                    if (position==0){
                        vh.chartView.setItemInfo(new ChartViewItemInfo(true,
                                false,
                                day==today,
                                maxTemp,
                                minTemp,
                                0,
                                days.get(position+1).getMax(),
                                days.get(position).getMax(),
                                context.getResources().getColor(R.color.color_weather_high_temperature),Color.parseColor("#FAB300")
                                ,maxPoints,controlPoints,position));
                    }else if (position==days.size()-1){
                        vh.chartView.setItemInfo(new ChartViewItemInfo(false,
                                true,
                                day==today,
                                maxTemp,
                                minTemp,
                                days.get(position-1).getMax(),
                                0,
                                days.get(position).getMax(),
                                context.getResources().getColor(R.color.color_weather_high_temperature),Color.parseColor("#FAB300")
                                ,maxPoints,controlPoints,position));
                    }else {
                        vh.chartView.setItemInfo(new ChartViewItemInfo(false,
                                false,
                                day==today,
                                maxTemp,
                                minTemp,
                                days.get(position-1).getMax(),
                                days.get(position+1).getMax(),
                                days.get(position).getMax(),
                                context.getResources().getColor(R.color.color_weather_high_temperature),Color.parseColor("#FAB300")
                                ,maxPoints,controlPoints,position));
                    }

                }




            }
        });
        // The badge style is chosen by comparing the level text: "优" and "良" each have their own
        // background and colour, and every other level shares the third style.
        vh.aqiText.setText(WeatherUtils.getAirQualityLevel(days.get(position).getChnAqi()));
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
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_daily_weather, null);
        return new AirQuality15DaysAdapter.DayViewHolder(itemView);
    }

    public interface DayAdapterListener {
    }
}
