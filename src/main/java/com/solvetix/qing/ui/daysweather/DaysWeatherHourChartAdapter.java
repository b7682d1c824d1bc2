/*
 * Binds one column per hourly forecast entry in a horizontal chart: hour label, sky condition text
 * and icon, wind, air quality and one slice of a temperature curve. The constructor scans every
 * temperature once to record the list and its maximum and minimum. Those bounds and the shared
 * point lists let each column draw only its own segment of one continuous curve. Binding first
 * classifies the entry as past, current or upcoming against the device clock and styles the column
 * from that. The curve points are computed by the first chart task that runs and are reused by
 * every later column.
 */
package com.solvetix.qing.ui.daysweather;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.R;
import com.solvetix.qing.bean.ChartViewItemInfo;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.widget.MyChartViewNew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.core.WeatherUtils;

public class DaysWeatherHourChartAdapter extends RecyclerView.Adapter {

    public ArrayList<HourWeatherInfo> hourlyInfos;
    public Context context;
    /**
     * Running maximum over all temperatures; it starts at 0 and only the constructor scan raises
     * it.
     */
    public int maxTemperature = 0;
    /**
     * Running minimum; it starts at 100 and only the constructor scan lowers it. For temperatures
     * 3, 7 and 5 the scan gives max 7 and min 3.
     */
    public int minTemperature = 100;
    /**
     * Shared scratch calendar; each bind calls setTime before reading a field, so no value carries
     * over between positions.
     */
    public Calendar calendar;
    public SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * One temperature per entry in list order, so index i matches adapter position i; this list is
     * the input to calculatePoints.
     */
    public ArrayList<Integer> temperatureList = new ArrayList<>();
    /**
     * Curve points for the whole list, filled by the first chart task that sees a non-empty
     * temperature list and then shared by all columns; null means not yet computed.
     */
    public ArrayList<PointF> points = null;
    /**
     * Second list returned by calculatePoints, kept beside points and passed unchanged to every
     * column.
     */
    public ArrayList<PointF> controlPoints = null;

    public DaysWeatherHourChartAdapter(Context context, ArrayList<HourWeatherInfo> hourlyInfos, HourClickListener listener) {
        this.context = context;
        temperatureList.clear();
        if (points != null) {
            points.clear();
            points = null;
        }
        maxTemperature = 0;
        minTemperature = 100;
        // A null list leaves the bounds at 0 and 100 and the temperature list empty, and
        // getItemCount then returns 0.
        if (hourlyInfos != null) {
            for (HourWeatherInfo info : hourlyInfos) {
                temperatureList.add(info.getTemperatureValue());
                if (info.getTemperatureValue() > maxTemperature) {
                    maxTemperature = info.getTemperatureValue();
                }
                if (info.getTemperatureValue() < minTemperature) {
                    minTemperature = info.getTemperatureValue();
                }
            }
        }
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        this.hourlyInfos = hourlyInfos;
    }

    @Override
    public int getItemCount() {
        return hourlyInfos == null ? 0 : hourlyInfos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final HourViewHolder viewHolder = (HourViewHolder) holder;
        HourWeatherInfo info = hourlyInfos.get(position);
        int currentHour = 0;
        int itemHour = 0;


        long currentDay = 0;
        // Formatting today as yyyy-MM-dd and parsing it back yields local midnight, which compares
        // directly with the item's day parsed the same way.
        String currentDayString = dayFormat.format(new Date());
        try {
            currentDay = dayFormat.parse(currentDayString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(new Date());
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // If a parse throws, its value keeps the default 0; a failing item day gives calendarDay
        // 0, which is below today and marks the column as past.
        long calendarDay = 0;
        try {
            calendarDay = dayFormat.parse(info.getDayTime()).getTime();
            calendar.setTime(dateTimeFormat.parse(info.getDateTime()));
            itemHour = calendar.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // -1: past hour, 0: current hour, 1: upcoming hour
        int relativeHour = 0;
        // The day decides first and the hour only breaks ties on today: with the clock at hour 15,
        // an item today at hour 14 is past, one at hour 15 is current, and any hour on a later day
        // is upcoming.
        if (currentDay <= calendarDay) {
            if (currentDay == calendarDay) {
                if (currentHour > itemHour) {
                    relativeHour = -1;
                } else if (currentHour == itemHour) {
                    relativeHour = 0;
                } else {
                    relativeHour = 1;
                }
            } else {
                relativeHour = 1;
            }
        } else {
            relativeHour = -1;
        }
        // Each branch sets alpha, background and text colour, because a recycled holder keeps
        // whatever the previous position set; past columns are dimmed to half opacity and the
        // current one gets the highlight drawable.
        if (relativeHour == -1) {
            viewHolder.container.setAlpha(0.5f);
            viewHolder.container.setBackgroundColor(Color.WHITE);
            viewHolder.timeText.setTextColor(Color.parseColor("#666666"));
        } else if (relativeHour == 0) {
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_days_weather_chart_selectc));
            viewHolder.container.setAlpha(1);
            viewHolder.timeText.setTextColor(Color.parseColor("#232323"));
        } else {
            viewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.container.setAlpha(1f);
            viewHolder.timeText.setTextColor(Color.parseColor("#666666"));
        }
        try {
            // The label is the hour of dateTime, so an entry at 09:30 is labelled 9 followed by 点;
            // on a parse failure the recycled view keeps its old label.
            calendar.setTime(dateTimeFormat.parse(hourlyInfos.get(position).getDateTime()));
            viewHolder.timeText.setText(calendar.get(Calendar.HOUR_OF_DAY) + "点");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(hourlyInfos.get(position).getSkyconValue())) {
            int length = hourlyInfos.get(position).getSkyconValue().length();
            // Longer sky text gets a smaller size, 16 - (length - 2) * 2 dip: 2 characters give
            // 16, 3 give 14 and 4 give 12. Null or empty text leaves the size from the previous
            // binding.
            viewHolder.weatherText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (16 - (length - 2) * 2));
        }
        // Concatenating with "" turns a null value into the text "null" instead of passing null to
        // setText.
        viewHolder.weatherText.setText(hourlyInfos.get(position).getSkyconValue() + "");
        viewHolder.weatherIcon.setImageResource(WeatherUtils.getIcon2Id(hourlyInfos.get(position).getSkyconValue()));
        viewHolder.windDirectionText.setText(hourlyInfos.get(position).getWindDirection() + "");
        viewHolder.windSpeedText.setText(hourlyInfos.get(position).getWindSpeed());
        final int finalRelativeHour = relativeHour;
        // The curve work runs later as a task posted to the chart view, not during binding;
        // position and the relative hour are captured as finals for it.
        viewHolder.chartView.post(new Runnable() {
            @Override
            public void run() {
                // Only the first task to run computes points; the max and min from the constructor
                // scale the whole curve so every column's segment lines up with its neighbours.
                if (points == null && temperatureList.size() > 0) {
                    ArrayList<ArrayList<PointF>> pointLists = viewHolder.chartView.calculatePoints(maxTemperature, minTemperature, temperatureList);
                    points = pointLists.get(0);
                    controlPoints = pointLists.get(1);
                }

                if (points != null && points.size() != 0) {
                    // The leftmost column has no previous entry, so 0 is passed as the previous
                    // temperature and the first flag is true.
                    if (position == FIRST_INDEX) {
                        viewHolder.chartView.setItemInfo(new ChartViewItemInfo(
                                true,
                                false,
                                finalRelativeHour == 0,
                                maxTemperature,
                                minTemperature,
                                0, hourlyInfos.get(position + 1).getTemperatureValue(),
                                hourlyInfos.get(position).getTemperatureValue(),
                                context.getResources().getColor(R.color.color_n1),
                                Color.parseColor("#FAB300"), points, controlPoints, position));
                    } else if (position == hourlyInfos.size() - 1) {
                        // The rightmost column has no next entry, so 0 is passed as the next
                        // temperature and the last flag is true.
                        viewHolder.chartView.setItemInfo(new ChartViewItemInfo(
                                false,
                                true,
                                finalRelativeHour == 0,
                                maxTemperature,
                                minTemperature,
                                hourlyInfos.get(position - 1).getTemperatureValue(),
                                0,
                                hourlyInfos.get(position).getTemperatureValue(),
                                context.getResources().getColor(R.color.color_n1),
                                Color.parseColor("#FAB300"), points, controlPoints, position
                        ));
                    } else {
                        // Middle columns pass both neighbours' temperatures along with their own,
                        // plus whether this column is the current hour.
                        viewHolder.chartView.setItemInfo(new ChartViewItemInfo(
                                false,
                                false,
                                finalRelativeHour == 0,
                                maxTemperature,
                                minTemperature,
                                hourlyInfos.get(position - 1).getTemperatureValue(),
                                hourlyInfos.get(position + 1).getTemperatureValue(),
                                hourlyInfos.get(position).getTemperatureValue(),
                                context.getResources().getColor(R.color.color_n1),
                                Color.parseColor("#FAB300"), points, controlPoints, position
                        ));
                    }
                }
            }
        });
        viewHolder.airQualityText.setText(WeatherUtils.getAirQualityLevel(hourlyInfos.get(position).getAirQualityApiValue()));
        // Styling is chosen by comparing the level text: the two levels checked here share one
        // background and text colour, and every other level uses the second pair. Each branch sets
        // both, so recycled holders are restyled.
        if ("优".equals(viewHolder.airQualityText.getText().toString())) {
            viewHolder.airQualityBackground.setBackground(context.getDrawable(R.drawable.air_quality_shap3));
            viewHolder.airQualityText.setTextColor(context.getResources().getColor(R.color.air_grade4_tcol));
        } else if ("良".equals(viewHolder.airQualityText.getText().toString())) {
            viewHolder.airQualityBackground.setBackground(context.getDrawable(R.drawable.air_quality_shap3));
            viewHolder.airQualityText.setTextColor(context.getResources().getColor(R.color.air_grade4_tcol));
        } else {
            viewHolder.airQualityBackground.setBackground(context.getDrawable(R.drawable.air_quality_shap));
            viewHolder.airQualityText.setTextColor(context.getResources().getColor(R.color.air_grade3_tcol));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HourViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daysweather_chart, null));
    }

    /**
     * Declares no methods.
     */
    public interface HourClickListener {

    }

    /**
     * Adapter position of the leftmost column.
     */
    private static final int FIRST_INDEX = 0;

    /**
     * Looks up the column's views once per inflated item so binding needs no findViewById calls.
     */
    public class HourViewHolder extends RecyclerView.ViewHolder {
        public MyChartViewNew chartView;
        public TextView timeText;
        public TextView weatherText;
        public ImageView weatherIcon;
        public TextView windDirectionText;
        public TextView windSpeedText;
        public TextView airQualityText;
        public View airQualityBackground;
        public View container;

        public HourViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            timeText = itemView.findViewById(R.id.i_time);
            weatherText = itemView.findViewById(R.id.i_weather);
            weatherIcon = itemView.findViewById(R.id.i_weather_icon);
            chartView = itemView.findViewById(R.id.i_chart);
            windDirectionText = itemView.findViewById(R.id.i_wind_direction);
            windSpeedText = itemView.findViewById(R.id.i_wind_speed);
            airQualityText = itemView.findViewById(R.id.i_air_quality);
            airQualityBackground = itemView.findViewById(R.id.i_text_bg);

        }
    }


}
