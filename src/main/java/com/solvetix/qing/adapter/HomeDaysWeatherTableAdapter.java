/*
 * Fills a table of daily forecasts with one row per entry in days, capped at five rows while
 * limitToFiveDays is true. Each row reads its styling from parallel arrays indexed by position:
 * dimFlags sets opacity, weekCodes picks the weekday or relative-day label and its color, and
 * dates supplies the date text. These arrays must be at least as long as the item count before
 * binding, because onBindViewHolder indexes them directly. Row taps go to DaysTableClickListener,
 * which is given the adapter and the row's holder.
 */
package com.solvetix.qing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.WeatherAssets;
import com.solvetix.qing.databinding.ListitemHomeDaysWeatherTableBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.pelmevan.DaysTableClickListener;
import app.core.WeatherUtils;

public class HomeDaysWeatherTableAdapter extends RecyclerView.Adapter {

    public static interface OnDayClickListener {
    }

    public static class DaysViewHolder extends RecyclerView.ViewHolder {

        public DaysViewHolder(Context context) {
            this(ListitemHomeDaysWeatherTableBinding.inflate(LayoutInflater.from(context), null, false));
        }

        public final ListitemHomeDaysWeatherTableBinding binding;

        private DaysViewHolder(@NonNull ListitemHomeDaysWeatherTableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final Context context;
    public final ArrayList<DayWeatherInfo> days = new ArrayList<>();
    public byte[] dimFlags = new byte[]{};
    public int[] weekCodes = new int[]{};
    public String[] dates = new String[]{};
    public boolean todayIsWeekend = false;
    public boolean tomorrowIsWeekend = false;
    public boolean limitToFiveDays = true;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.CHINA);
    public OnDayClickListener listener = null;

    public HomeDaysWeatherTableAdapter(final Context context) {
        this.context = context;
    }

    @NonNull
    public DaysViewHolder createViewHolder() {
        return new DaysViewHolder(this.context);
    }

    /**
     * For example, 15 days gives 5 rows with the limit on and 15 rows without it, while fewer than
     * five days are shown as they are.
     */
    @Override
    public int getItemCount() {
        int count = this.days.size();
        if (this.limitToFiveDays) {
            count = Math.min(count, 5);
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DaysViewHolder viewHolder = (DaysViewHolder) holder;

        float alpha;
        // Any negative flag fades the row's content to 30% opacity, and zero or positive flags
        // keep it fully opaque.
        final int dimFlag = this.dimFlags[position];
        if (dimFlag < 0) {
            alpha = 0.3f;
        } else {
            alpha = 1.0f;
        }

        // Starts at 0, which is transparent, so only the today row gets a tint, and a recycled
        // holder that last showed today is reset.
        int backgroundColor = 0;
        int weekTagTextColor;
        final String weekDesc;
        // Codes 1 to 7 match java.util.Calendar's DAY_OF_WEEK numbering, Sunday through Saturday.
        // Sunday and Saturday are drawn in 0xffFF6461 and the other weekdays in 0xff1F2326. The
        // codes -1, -2 and -3 label yesterday, today and tomorrow instead of a weekday.
        switch (this.weekCodes[position]) {
            case 1:
                weekTagTextColor = 0xffFF6461;
                weekDesc = "周日";
                break;
            case 2:
                weekTagTextColor = 0xff1F2326;
                weekDesc = "周一";
                break;
            case 3:
                weekTagTextColor = 0xff1F2326;
                weekDesc = "周二";
                break;
            case 4:
                weekTagTextColor = 0xff1F2326;
                weekDesc = "周三";
                break;
            case 5:
                weekTagTextColor = 0xff1F2326;
                weekDesc = "周四";
                break;
            case 6:
                weekTagTextColor = 0xff1F2326;
                weekDesc = "周五";
                break;
            case 7:
                weekTagTextColor = 0xffFF6461;
                weekDesc = "周六";
                break;
            case -1:
                weekTagTextColor = 0xff1F2326;
                weekDesc = "昨天";
                break;
            case -2:
                backgroundColor = 0xffE5F3FF;
                // todayIsWeekend, like tomorrowIsWeekend below, only chooses the label color; the
                // text is the same in both branches.
                if (this.todayIsWeekend) {
                    weekTagTextColor = 0xffFF6461;
                    weekDesc = "今天";
                } else {
                    weekTagTextColor = 0xff1F2326;
                    weekDesc = "今天";
                }
                break;
            case -3:
                if (this.tomorrowIsWeekend) {
                    weekTagTextColor = 0xffFF6461;
                    weekDesc = "明天";
                } else {
                    weekTagTextColor = 0xff1F2326;
                    weekDesc = "明天";
                }
                break;
            // Any other code gives an empty label, because the text is set to null, and uses the
            // default color.
            default:
                weekTagTextColor = 0xff1F2326;
                weekDesc = null;
                break;
        }
        viewHolder.binding.getRoot().setBackgroundColor(backgroundColor);

        // Alpha is set on every content view on each bind, so a dimmed look never carries over to
        // a reused holder.
        viewHolder.binding.tvWeek.setAlpha(alpha);
        viewHolder.binding.tvDate.setAlpha(alpha);
        viewHolder.binding.ivWeather.setAlpha(alpha);
        viewHolder.binding.tvWeather.setAlpha(alpha);
        viewHolder.binding.tvTemperature.setAlpha(alpha);

        viewHolder.binding.tvWeek.setText(weekDesc);
        viewHolder.binding.tvWeek.setTextColor(weekTagTextColor);

        viewHolder.binding.tvDate.setText(this.dates[position]);

        // The weather text shown is the name from the assets looked up by the day's sky
        // description, not a field of the day itself.
        DayWeatherInfo day = this.days.get(position);
        WeatherAssets assets = WeatherUtils.getWeatherAssets(day.getSkyconDesc());
        viewHolder.binding.ivWeather.setImageResource(assets.getIcon2Id());
        viewHolder.binding.tvWeather.setText(assets.name);
        // For example, min -2 and max 5 shows as -2/5℃.
        viewHolder.binding.tvTemperature.setText(day.getMin() + "/" + day.getMax() + "℃");

        viewHolder.binding.getRoot().setOnClickListener(new DaysTableClickListener(this, viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder();
    }
}
