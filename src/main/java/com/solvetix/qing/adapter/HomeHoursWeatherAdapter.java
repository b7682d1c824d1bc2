/*
 * Builds and binds an hourly forecast strip that mixes HourWeatherInfo rows with SunEvent rows for
 * sunrise and sunset. After hourlyInfos and the four sun events are set, refresh() clears items
 * and rebuilds it. It also rebuilds timeStates and hoursOfDay as arrays index-aligned with items,
 * and notifies RecyclerView of both the removal and the insertion. onBindViewHolder reads all
 * three by position: the hour feeds the labels and the asset lookup, and the time state sets the
 * emphasis. The sun events are shared objects, so refresh rewrites their skycon field each time.
 */
package com.solvetix.qing.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.bean.WeatherAssets;
import com.solvetix.qing.databinding.ListitemHomeHoursWeatherBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.pelmevan.HourNightChecker;
import app.core.WeatherUtils;

//每小时天气预报的列表适配器对象。
public class HomeHoursWeatherAdapter extends RecyclerView.Adapter {

    /**
     * One sunrise or sunset entry. refresh matches hourOfDay against hourly entries to place it,
     * timeMillis decides whether today's event is still ahead, and label becomes the row's time
     * text.
     */
    public static class SunEvent {

        public final boolean sunrise;
        public final long timeMillis;
        public final byte hourOfDay;
        public final String label;
        /**
         * Set by refresh to the sky value of the hourly entry this event follows, or to null when
         * there is no hourly data, and shown as the row's weather text.
         */
        public String skycon = null;

        public SunEvent(boolean sunrise, long timeMillis, byte hourOfDay, final String label) {
            this.sunrise = sunrise;
            this.timeMillis = timeMillis;
            this.hourOfDay = hourOfDay;
            this.label = label;
        }
    }

    public static class HoursViewHolder extends RecyclerView.ViewHolder {

        public HoursViewHolder(Context context) {
            this(ListitemHomeHoursWeatherBinding.inflate(LayoutInflater.from(context), null, false));
        }

        public final ListitemHomeHoursWeatherBinding binding;

        private HoursViewHolder(@NonNull ListitemHomeHoursWeatherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final Context context;
    /**
     * Holds HourWeatherInfo and SunEvent objects in display order, and onBindViewHolder tells them
     * apart with instanceof.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    // -1 已过去, 0 当前小时, 1 之后
    public byte[] timeStates = new byte[]{};
    /**
     * Hour of day per item, aligned with items; for a sun row it is the event's own hourOfDay.
     */
    public byte[] hoursOfDay = new byte[]{};
    /**
     * null and empty lead to different paths: null takes refresh's sun-only branch, while an empty
     * list yields zero rows, since sun rows are only placed after hourly entries.
     */
    public ArrayList<HourWeatherInfo> hourlyInfos = null;
    /**
     * Today's sunrise and sunset are needed before any sun rows appear. Tomorrow's are only placed
     * after the hourly list has passed hour 0.
     */
    public SunEvent todaySunrise = null;
    public SunEvent todaySunset = null;
    public SunEvent tomorrowSunrise = null;
    public SunEvent tomorrowSunset = null;
    /**
     * Parses hourly date-time text of the form year-month-day hour:minute in the default time
     * zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public HomeHoursWeatherAdapter(final Context context) {
        this.context = context;
    }

    @NonNull
    public HoursViewHolder createViewHolder() {
        return new HoursViewHolder(this.context);
    }

    public final void refresh() {
        ArrayList<Byte> states;
        ArrayList<Byte> hours;
        // The old rows are removed and announced before the rebuild, so RecyclerView never sees
        // items change without a matching notification.
        final int itemCount = this.items.size();
        if (itemCount > 0) {
            this.items.clear();
            this.notifyItemRangeRemoved(0, itemCount);
        }

        // This one Calendar gives the current time and then holds each parsed entry time in turn.
        final Calendar calendar = Calendar.getInstance();
        final long nowMillis = calendar.getTimeInMillis();

        // This truncates to the hour on epoch milliseconds. For example, now = 7,265,000 gives
        // hourStart = 7,200,000 and nextHourStart = 10,800,000.
        final long hourStart = nowMillis - nowMillis % 3600000L;
        final long nextHourStart = hourStart + 3600000L;

        int size;
        if (this.hourlyInfos == null) {
            // Without hourly data, only sun events still ahead of now are listed, all marked as
            // future. If either of today's events is missing, the list stays empty.
            if (this.todaySunrise == null || this.todaySunset == null) {
                this.timeStates = new byte[]{};
                this.hoursOfDay = new byte[]{};
                size = 0;
            } else {
                states = new ArrayList<>(2);
                if (nowMillis < this.todaySunrise.timeMillis) {
                    this.todaySunrise.skycon = null;
                    this.items.add(this.todaySunrise);
                    states.add(this.todaySunrise.hourOfDay);
                }
                if (nowMillis < this.todaySunset.timeMillis) {
                    this.todaySunset.skycon = null;
                    this.items.add(this.todaySunset);
                    states.add(this.todaySunset.hourOfDay);
                }
                // The list named states holds hours in this branch, and every row gets state 1
                // because only events still ahead were added. For example, at 07:30 with sunrise
                // at 06:00 and sunset at 18:00, only the sunset row is listed.
                size = this.items.size();
                this.timeStates = new byte[size];
                this.hoursOfDay = new byte[size];
                for (int i = 0; i < size; ++i) {
                    this.timeStates[i] = 1;
                    this.hoursOfDay[i] = states.get(i);
                }
            }
        } else if (this.todaySunrise == null || this.todaySunset == null) {
            size = this.hourlyInfos.size();
            this.timeStates = new byte[size];
            this.hoursOfDay = new byte[size];
            for (int i = 0; i < size; ++i) {
                final HourWeatherInfo hour = this.hourlyInfos.get(i);
                this.items.add(hour);

                long time;
                try {
                    calendar.setTime(this.dateFormat.parse(hour.getDateTime()));
                } catch (Exception e) {
                    // An unparsable date-time is set to one millisecond before hourStart, so the
                    // row is marked past (-1), and its hour of day is read from that same instant.
                    calendar.setTimeInMillis(hourStart - 1L);
                }

                time = calendar.getTimeInMillis();
                // Using the epoch example above with hourStart = 7,200,000, entries at 3,600,000,
                // 7,200,000 and 10,800,000 get -1, 0 and 1.
                if (time < hourStart) {
                    this.timeStates[i] = -1;
                } else if (time < nextHourStart) {
                    this.timeStates[i] = 0;
                } else {
                    this.timeStates[i] = 1;
                }

                this.hoursOfDay[i] = (byte) calendar.get(Calendar.HOUR_OF_DAY);
            }
        } else {
            // Capacity hint only; the lists grow if more sun rows are added.
            int resultSize = this.hourlyInfos.size() + 2 + 1;

            long time;
            byte hourOfDay;
            states = new ArrayList<>(resultSize);
            hours = new ArrayList<>(resultSize);
            // Today's events are skipped once their time has passed. Tomorrow's are only checked
            // for presence.
            boolean showTodaySunrise = nowMillis < this.todaySunrise.timeMillis;
            boolean showTodaySunset = nowMillis < this.todaySunset.timeMillis;
            boolean showTomorrowSunrise = this.tomorrowSunrise != null;
            boolean showTomorrowSunset = this.tomorrowSunset != null;
            boolean pastMidnight = false;
            // Each sun row goes right after the first qualifying hourly entry whose hour of day
            // equals the event's hourOfDay, and it is always marked future (1). An event whose
            // hour never appears in the list is not shown. When sunrise and sunset share an hour,
            // sunrise comes first.
            for (final HourWeatherInfo hour : this.hourlyInfos) {
                try {
                    calendar.setTime(this.dateFormat.parse(hour.getDateTime()));
                } catch (Exception e) {
                    calendar.setTimeInMillis(hourStart - 1L);
                }

                hourOfDay = (byte) calendar.get(Calendar.HOUR_OF_DAY);
                time = calendar.getTimeInMillis();

                this.items.add(hour);

                if (time < hourStart) {
                    states.add((byte) -1);
                } else if (time < nextHourStart) {
                    states.add((byte) 0);
                } else {
                    states.add((byte) 1);
                }

                hours.add(hourOfDay);
                // The flag stays true once an hour 0 entry is seen. This way tomorrow's events
                // attach to hours after midnight, not to the same hour number earlier in the
                // list.
                pastMidnight = hourOfDay == 0 || pastMidnight;

                if (showTodaySunrise && this.todaySunrise.hourOfDay == hourOfDay) {
                    this.todaySunrise.skycon = hour.getSkyconValue();
                    this.items.add(this.todaySunrise);
                    states.add((byte) 1);
                    hours.add(this.todaySunrise.hourOfDay);
                    showTodaySunrise = false;
                }

                if (showTodaySunset && this.todaySunset.hourOfDay == hourOfDay) {
                    this.todaySunset.skycon = hour.getSkyconValue();
                    this.items.add(this.todaySunset);
                    states.add((byte) 1);
                    hours.add(this.todaySunset.hourOfDay);
                    showTodaySunset = false;
                }

                // For example, with entries 22, 23, 0, …, 6, tomorrow's sunrise at hour 6 goes
                // after the 6 that follows 0. If the list never reaches hour 0, tomorrow's events
                // are not added.
                if (pastMidnight) {
                    if (showTomorrowSunrise && this.tomorrowSunrise.hourOfDay == hourOfDay) {
                        this.tomorrowSunrise.skycon = hour.getSkyconValue();
                        this.items.add(this.tomorrowSunrise);
                        states.add((byte) 1);
                        hours.add(this.tomorrowSunrise.hourOfDay);
                        showTomorrowSunrise = false;
                    }

                    if (showTomorrowSunset && this.tomorrowSunset.hourOfDay == hourOfDay) {
                        this.tomorrowSunset.skycon = hour.getSkyconValue();
                        this.items.add(this.tomorrowSunset);
                        states.add((byte) 1);
                        hours.add(this.tomorrowSunset.hourOfDay);
                        showTomorrowSunset = false;
                    }
                }
            }

            // Copies the boxed lists into the arrays that onBindViewHolder reads.
            size = this.items.size();
            this.timeStates = new byte[size];
            this.hoursOfDay = new byte[size];
            for (int i = 0; i < size; ++i) {
                this.timeStates[i] = states.get(i);
                this.hoursOfDay[i] = hours.get(i);
            }
        }
        // Nothing is announced when the rebuilt list is empty.
        if (size > 0) {
            this.notifyItemRangeInserted(0, size);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HoursViewHolder viewHolder = (HoursViewHolder) holder;
        final Object item = this.items.get(position);
        // Reads the arrays that refresh built alongside items, so items must change only through
        // refresh.
        final byte hourOfDay = this.hoursOfDay[position];
        if (item instanceof HourWeatherInfo) {
            final HourWeatherInfo hour = (HourWeatherInfo) item;

            // For example, hour 9 shows as 9点.
            viewHolder.binding.tvTime.setText(hourOfDay + "点");

            WeatherAssets weatherAssets;
            // Only when today's sunrise and sunset are both set does the asset choice also get a
            // HourNightChecker for this hour.
            if (this.todaySunrise == null || this.todaySunset == null) {
                weatherAssets = WeatherUtils.getWeatherAssets(hour.getSkyconValue());
            } else {
                weatherAssets = WeatherUtils.selectWeatherAssets(hour.getSkyconValue(), new HourNightChecker(this, hourOfDay));
            }
            viewHolder.binding.tvWeather.setText(weatherAssets.name);
            viewHolder.binding.ivWeather.setImageResource(weatherAssets.getIcon2Id());

            viewHolder.binding.tvTemperature.setText(hour.getTemperatureValue() + "°");

        } else if (item instanceof SunEvent) {
            //日出日落
            SunEvent sunEvent = (SunEvent) item;

            String weatherDesc;
            int iconResId;
            viewHolder.binding.tvTime.setText(sunEvent.label);
            if (sunEvent.sunrise) {
                iconResId = 2131165394;
                weatherDesc = "日出";
            } else {
                iconResId = 2131165395;
                weatherDesc = "日落";
            }
            // Shows the sky value that refresh copied in, which is null for sun rows built without
            // hourly data.
            viewHolder.binding.tvWeather.setText(sunEvent.skycon);
            viewHolder.binding.ivWeather.setImageResource(iconResId);
            viewHolder.binding.tvTemperature.setText(weatherDesc);
        }


        // Past rows (state below 0) are disabled and faded to 40%. The current hour (0) is
        // selected, fully opaque, uses one color for all its text and has larger time text. Future
        // rows (above 0) are enabled, opaque and not selected.
        final byte timeState = this.timeStates[position];
        float contentAlpha;
        int timeColor;
        int nameOrTemperatureColor;
        // Reset to 17sp on every bind, so a holder that last showed the current hour returns to
        // normal size.
        float timeSize = 17.0f;
        final View itemView = viewHolder.binding.getRoot();
        if (timeState < 0) {
            // Enabled and selected are set in every branch because holders are reused across rows
            // in different states.
            itemView.setEnabled(false);
            itemView.setSelected(false);
            contentAlpha = 0.4f;
            timeColor = 0xff666666;
            nameOrTemperatureColor = 0xff222222;
        } else if (timeState == 0) {
            itemView.setEnabled(true);
            itemView.setSelected(true);
            contentAlpha = 1.0f;
            timeColor = 0xff232323;
            nameOrTemperatureColor = timeColor;
            timeSize = 18.0f;
        } else {
            itemView.setEnabled(true);
            itemView.setSelected(false);
            contentAlpha = 1.0f;
            timeColor = 0xff666666;
            nameOrTemperatureColor = 0xff222222;
        }

        viewHolder.binding.tvTime.setAlpha(contentAlpha);
        viewHolder.binding.tvWeather.setAlpha(contentAlpha);
        viewHolder.binding.ivWeather.setAlpha(contentAlpha);
        viewHolder.binding.tvTemperature.setAlpha(contentAlpha);

        viewHolder.binding.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, timeSize);

        viewHolder.binding.tvTime.setTextColor(timeColor);
        viewHolder.binding.tvWeather.setTextColor(nameOrTemperatureColor);
        viewHolder.binding.tvTemperature.setTextColor(nameOrTemperatureColor);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder();
    }
}
