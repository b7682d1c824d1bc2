/*
 * Fills the days table of HomeDaysWeatherFragment from the fragment's dayWeathers. It empties the
 * adapter, works out a flag, a week code and a date label for each day against today's midnight,
 * and refills the rows. For a non-zero view type it also puts a horizontal chart adapter on the
 * same recycler view. The fragment's dayWeathers, tableAdapter, viewType and binding must be set
 * before this runs.
 */
package app.callbacks.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.adapter.HomeDaysWeatherTableAdapter;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.ui.home.HomeDaysWeatherChartAdapter;
import com.solvetix.qing.ui.home.HomeDaysWeatherFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.core.WeatherUtils;
import app.pelmevan.DaysTableInsertRunnable;

/**
 * Runs once the fragment has its days: fills the table's rows (week codes 1-7 by day of week, -1
 * yesterday, -2 today, -3 tomorrow; past days dimmed; "MM/dd" dates), marks a weekend today or
 * tomorrow, and for view type 1 shows the days as the max/min chart instead.
 */
public final class DaysWeatherLoader implements Runnable {
    public final HomeDaysWeatherFragment fragment;

    public DaysWeatherLoader(HomeDaysWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ArrayList<DayWeatherInfo> dayWeathers = fragment.dayWeathers;
        HomeDaysWeatherTableAdapter adapter = fragment.tableAdapter;
        // Returns early when the days or the table are not ready, or when the fragment has no
        // context (detached), because the chart needs a context.
        if (dayWeathers == null || adapter == null || fragment.getContext() == null) {
            return;
        }
        // The old count is read before clear so that the removal covers the right range. A count
        // of 0 announces nothing.
        int oldCount = adapter.getItemCount();
        adapter.days.clear();
        if (oldCount > 0) {
            adapter.notifyItemRangeRemoved(0, oldCount);
        }
        Calendar calendar = Calendar.getInstance();
        // Today's midnight is the base for whole-day differences. The calendar is then moved a day
        // ahead for the weekend test and reused for each row.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();
        adapter.todayIsWeekend = WeatherUtils.isWeekend(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        adapter.tomorrowIsWeekend = WeatherUtils.isWeekend(calendar.getTime());

        int size = dayWeathers.size();
        byte[] dimFlags = new byte[size];
        int[] weekCodes = new int[size];
        String[] dates = new String[size];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < size; i++) {
            // A date that fails to parse counts as today, as on the page's cards.
            Date date = new Date(today);
            try {
                date = format.parse(dayWeathers.get(i).getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(date);
            // Parsed dates are also at midnight, so dividing by one day in milliseconds and
            // rounding absorbs a daylight-saving hour. For example, a date two days back gives -2,
            // so the row is dimmed and keeps its day-of-week code.
            long days = Math.round((date.getTime() - today) / 86400000.0);
            dimFlags[i] = (byte) (days < 0 ? -1 : 0);
            // For days -1, 0 and 1 the code is -2 - days: yesterday gives -1, today gives -2 and
            // tomorrow gives -3. Other days take Calendar's 1 (Sunday) to 7 (Saturday), read from
            // the calendar set to that date.
            weekCodes[i] = days >= -1 && days <= 1 ? (int) (-2 - days) : calendar.get(Calendar.DAY_OF_WEEK);
            dates[i] = adapter.dateFormat.format(date);
        }
        // The three arrays are installed before the days are added and the insert runs, so every
        // bound row finds its entry.
        adapter.dimFlags = dimFlags;
        adapter.weekCodes = weekCodes;
        adapter.dates = dates;
        adapter.days.addAll(dayWeathers);
        new DaysTableInsertRunnable(adapter, size).run();

        // Any non-zero view type switches the view to the chart; the table adapter has still been
        // filled above.
        if (fragment.viewType != 0) {
            fragment.chartAdapter = new HomeDaysWeatherChartAdapter(fragment.getContext(), dayWeathers, fragment.new DayClickCallback());
            fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false));
            fragment.binding.recyclerView.setAdapter(fragment.chartAdapter);
        }
    }
}
