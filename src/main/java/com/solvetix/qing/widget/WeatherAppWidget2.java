/*
 * Draws a home-screen widget with the local time, the date and up to four days of forecast, and
 * opens MainActivity or sends a refresh broadcast when tapped. Every path ends in
 * updateWidgetViews: clock ticks, the custom time action and onUpdate pass null so the stored
 * forecast is redrawn, while broadcasts carrying a WeatherInfoForAppWidget under "data" replace
 * it. The static fields are shared by all instances of this provider in the process.
 */
package com.solvetix.qing.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.solvetix.qing.R;
import com.solvetix.qing.bean.WeatherInfoForAppWidget;
import com.solvetix.qing.ui.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import app.core.AppPrefs;
import app.core.DateUtils;
import app.core.WeatherUtils;
import common.util.JsonUtils;
import app.util.StringUtils;

public class WeatherAppWidget2 extends AppWidgetProvider {
    /**
     * Raw set of boxed widget ids, filled in onUpdate and emptied in onDeleted; no shown code
     * reads it.
     */
    public static Set widgetIds = new HashSet();
    /**
     * 24-hour clock text, so a quarter past two in the afternoon shows as 14:15.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * The last forecast given, drawn again beside the clock on each tick.
     */
    public static WeatherInfoForAppWidget lastWeather;

    /**
     * Builds a fresh view each call with the clock and date, and the location and up to four days
     * of weather from info or, when info is null, from the last info given.
     */
    public static void updateWidgetViews(Context context, WeatherInfoForAppWidget info) {
        // Sets the live flag on every redraw, which also restores it after onDeleted cleared it.
        AppPrefs.setAppWidgetLive(context, true);
        // Updating by component rather than by id makes updateAppWidget push this one view to
        // every placed instance.
        ComponentName thisWidgetProvider = new ComponentName(context, WeatherAppWidget2.class);
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.layout_widget_2);
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = null;
        // From Android 12 a PendingIntent must state its mutability, so the open-app intent is
        // immutable there and has no flags before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        }
        Intent intentUpdate = new Intent();
        intentUpdate.setAction("APP_WIDGET_GET_UPDATE_DATA");
        intentUpdate.setPackage(context.getPackageName());
        // FLAG_IMMUTABLE exists only from Android 6, so older versions get no flags.
        int updateFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        view.setOnClickPendingIntent(R.id.refreshLayout, PendingIntent.getBroadcast(context, 0, intentUpdate, updateFlags));
        view.setOnClickPendingIntent(R.id.clockLayout, pendingIntent);
        // Null means redraw with the stored forecast, and the result is stored back for the next
        // tick; if none was ever given both stay null and only the clock and date are drawn.
        if (info == null) {
            info = lastWeather;
        }
        lastWeather = info;
        {
            // 本地当前时间
            view.setTextViewText(R.id.currentHour, timeFormat.format(new Date()));
            view.setTextViewText(R.id.currentPeriod, WeatherUtils.getDayPeriod());

            // Calendar.MONTH is zero-based, hence the +1 below: MONTH 2 is shown as 3月.
            Calendar now = Calendar.getInstance();
            int currentYear = now.get(Calendar.YEAR);
            int currentMonth = now.get(Calendar.MONTH);
            int currentDay = now.get(Calendar.DAY_OF_MONTH);
            // 本地当前日期
            view.setTextViewText(R.id.currentDate, "" + (currentMonth + 1) + "月" + currentDay + "日 "
                    + DateUtils.getDateText(currentYear + "", (currentMonth + 1) + "", currentDay + "") + " " + WeatherUtils.getWeekdayName(new Date()));
        }
        // The view is built fresh each call, so any field skipped here, such as every weather
        // field when the day list is null or empty, shows the layout's default rather than earlier
        // data.
        if (info != null) {
            System.out.println(StringUtils.newBuilder("组件接收到数据=======").append(JsonUtils.toJson(info)).toString());
            // 如果气象数据不为空
            if (info.getWeatherInfos() != null && info.getWeatherInfos().size() > 0) {
                // A null address name would show as the text null, since string concatenation
                // turns null into "null".
                if (info.getCityInfo() != null) {
                    // 根据数据更新定位信息
                    view.setTextViewText(R.id.nowLocation, "" + info.getCityInfo().getAddressName());
                }
                // Day 0 shows its raw sky description, while days 1 to 3 label their slot with a
                // relative day name from their date.
                view.setImageViewResource(R.id.weatherIcon, WeatherUtils.getIconId(info.getWeatherInfos().get(0).getSkyDesc()));
                view.setTextViewText(R.id.currentSkyDesc, "" + info.getWeatherInfos().get(0).getSkyDesc());
                StringBuilder minMax = new StringBuilder();
                // appendTemperature gets the day, its builder, the "~" separator, the whole info
                // and the day index; its result and the filled builder go to setTemperatureText
                // with the ℃ unit.
                StringUtils.setTemperatureText(StringUtils.appendTemperature(info.getWeatherInfos().get(0), minMax, "~", info, 0), minMax, "℃", view, R.id.todayTemperature);

                // A two-day list fills slots 1 and 2 and leaves 3 and 4 at layout defaults;
                // entries past index 3 are never shown.
                if (info.getWeatherInfos().size() > 1) {
                    view.setImageViewResource(R.id.weatherIcon_2, WeatherUtils.getIconId(info.getWeatherInfos().get(1).getSkyDesc()));
                    view.setTextViewText(R.id.currentSkyDesc_2, WeatherUtils.getRelativeDayName(info.getWeatherInfos().get(1).getDate()));
                    StringBuilder minMax2 = new StringBuilder();
                    StringUtils.setTemperatureText(StringUtils.appendTemperature(info.getWeatherInfos().get(1), minMax2, "~", info, 1), minMax2, "℃", view, R.id.temperature_2);
                }
                if (info.getWeatherInfos().size() > 2) {
                    view.setImageViewResource(R.id.weatherIcon_3, WeatherUtils.getIconId(info.getWeatherInfos().get(2).getSkyDesc()));
                    view.setTextViewText(R.id.currentSkyDesc_3, WeatherUtils.getRelativeDayName(info.getWeatherInfos().get(2).getDate()));
                    StringBuilder minMax3 = new StringBuilder();
                    StringUtils.setTemperatureText(StringUtils.appendTemperature(info.getWeatherInfos().get(2), minMax3, "~", info, 2), minMax3, "℃", view, R.id.temperature_3);
                }
                if (info.getWeatherInfos().size() > 3) {
                    view.setImageViewResource(R.id.weatherIcon_4, WeatherUtils.getIconId(info.getWeatherInfos().get(3).getSkyDesc()));
                    view.setTextViewText(R.id.currentSkyDesc_4, WeatherUtils.getRelativeDayName(info.getWeatherInfos().get(3).getDate()));
                    StringBuilder minMax4 = new StringBuilder();
                    StringUtils.setTemperatureText(StringUtils.appendTemperature(info.getWeatherInfos().get(3), minMax4, "~", info, 3), minMax4, "℃", view, R.id.temperature_4);
                }
            }
        }

        AppWidgetManager.getInstance(context).updateAppWidget(thisWidgetProvider, view);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            widgetIds.remove(id);
        }
        // Cleared whenever any instance is removed, even if others remain, until the next redraw
        // sets it again.
        AppPrefs.setAppWidgetLive(context, false);
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        AppPrefs.setAppWidgetLive(context, false);
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        System.out.println("添加=======");
        AppPrefs.setAppWidgetLive(context, true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Standard widget broadcasts are dispatched here and then still reach the checks below.
        // They carry extras without "data", so they cause an extra redraw.
        super.onReceive(context, intent);
        String action = intent.getAction();
        System.out.println("组件接收到通知=======action：" + action);

        // The system tick and the app's UPDATE_TIME action both just refresh time and date,
        // keeping the stored forecast.
        if (Intent.ACTION_TIME_TICK.equals(action)) {
            updateWidgetViews(context, null);
        } else if ("com.solvetix.qing.UPDATE_TIME".equals(action)) {
            updateWidgetViews(context, null);
        } else {
            // Intents without extras are ignored; a missing "data" entry redraws from lastWeather,
            // a WeatherInfoForAppWidget replaces it, and any other type is ignored.
            if (intent.getExtras() != null) {
                Object data = intent.getExtras().get("data");
                System.out.println(StringUtils.newBuilder("组件接收到通知=======data：").append(data).toString());
                if (data == null || data instanceof WeatherInfoForAppWidget) {
                    updateWidgetViews(context, (WeatherInfoForAppWidget) data);
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        System.out.println("onUpdate=======");
        // Records the ids being updated, then redraws all instances at once with the stored
        // forecast.
        for (int id : appWidgetIds) {
            widgetIds.add(id);
        }
        updateWidgetViews(context, null);
    }
}
