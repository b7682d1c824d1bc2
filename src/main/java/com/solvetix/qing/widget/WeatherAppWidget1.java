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

import common.util.JsonUtils;
import app.util.StringUtils;
import app.core.AppPrefs;
import app.core.DateUtils;
import app.core.WeatherUtils;

/**
 * 1*1 天气桌面组件
 */
public class WeatherAppWidget1 extends AppWidgetProvider {
    /**
     * These are static, so they last only as long as the process; isLive starts false again after
     * a restart.
     */
    public static Set widgetIds = new HashSet();
    public static boolean isLive = false;// 标识widget是否存活
    /**
     * 24-hour clock, e.g. 14:05.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * The last forecast given, drawn again beside the clock on each tick.
     */
    public static WeatherInfoForAppWidget lastWeather;

    public static void updateWidget(Context context, WeatherInfoForAppWidget widget) {
        // Every call marks the widget live in preferences.
        AppPrefs.setAppWidgetLive(context, true);
        // Targets every instance of this provider at once, not individual ids.
        ComponentName weatherAppWidget = new ComponentName(context, WeatherAppWidget1.class);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.weather_app_widget_1_1);
        // 点击打开程序
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pi = null;
        // From API 31 a mutability flag is required. Older versions pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(context, 0, intent, 0);
        }
        // 刷新数据的广播
        Intent intent1 = new Intent();
        intent1.setAction("APP_WIDGET_GET_UPDATE_DATA");
        // Limits the refresh broadcast to this app's package.
        intent1.setPackage(context.getPackageName());
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        PendingIntent pi1 = PendingIntent.getBroadcast(context, 0, intent1,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // 设置刷新图标的点击事件
        rv.setOnClickPendingIntent(R.id.weather_refresh, pi1);
        // 设置整个Widget的点击事件
        rv.setOnClickPendingIntent(R.id.icon_parent_layout, pi);

        // updateAppWidget replaces the whole view set, so every call draws the clock and date and,
        // when null is passed, the last forecast given.
        if (widget == null) {
            widget = lastWeather;
        }
        lastWeather = widget;
        if (widget != null) {
            System.out.println("组件接收到数据=======" + JsonUtils.toJson(widget));
            // Entry 0 fills the main slot, and entries 1 to 3 fill data1 to data3 when present.
            // Further entries are ignored, and the last argument to appendTemperature matches the entry
            // index.
            if (widget.getWeatherInfos() != null && widget.getWeatherInfos().size() > 0) {
                // 更新城市
                if (widget.getCityInfo() != null) {
                    // A null address name shows as the text "null".
                    rv.setTextViewText(R.id.address, widget.getCityInfo().getAddressName() + "");
                }
                // 更新天气状况
                rv.setImageViewResource(R.id.weather_icon, WeatherUtils.getIconId(widget.getWeatherInfos().get(0).getSkyDesc()));
                rv.setTextViewText(R.id.weather_text, widget.getWeatherInfos().get(0).getSkyDesc() + "");
                StringBuilder tempRange = new StringBuilder();
                StringUtils.setTemperatureText(StringUtils.appendTemperature(widget.getWeatherInfos().get(0), tempRange, "~", widget, 0), tempRange, "℃", rv, R.id.temp_range);

                // 更新后几天的图标和温度
                if (widget.getWeatherInfos().size() > 1) {
                    rv.setImageViewResource(R.id.data1_icon, WeatherUtils.getIconId(widget.getWeatherInfos().get(1).getSkyDesc()));
                    rv.setTextViewText(R.id.data1_text, WeatherUtils.getRelativeDayName(widget.getWeatherInfos().get(1).getDate()));
                    StringBuilder dayTempRange = new StringBuilder();
                    StringUtils.setTemperatureText(StringUtils.appendTemperature(widget.getWeatherInfos().get(1), dayTempRange, "~", widget, 1), dayTempRange, "℃", rv, R.id.data1_temp_range);
                }
                if (widget.getWeatherInfos().size() > 2) {
                    rv.setImageViewResource(R.id.data2_icon, WeatherUtils.getIconId(widget.getWeatherInfos().get(2).getSkyDesc()));
                    rv.setTextViewText(R.id.data2_text, WeatherUtils.getRelativeDayName(widget.getWeatherInfos().get(2).getDate()));
                    StringBuilder dayTempRange = new StringBuilder();
                    StringUtils.setTemperatureText(StringUtils.appendTemperature(widget.getWeatherInfos().get(2), dayTempRange, "~", widget, 2), dayTempRange, "℃", rv, R.id.data2_temp_range);
                }
                if (widget.getWeatherInfos().size() > 3) {
                    rv.setImageViewResource(R.id.data3_icon, WeatherUtils.getIconId(widget.getWeatherInfos().get(3).getSkyDesc()));
                    rv.setTextViewText(R.id.data3_text, WeatherUtils.getRelativeDayName(widget.getWeatherInfos().get(3).getDate()));
                    StringBuilder dayTempRange = new StringBuilder();
                    StringUtils.setTemperatureText(StringUtils.appendTemperature(widget.getWeatherInfos().get(3), dayTempRange, "~", widget, 3), dayTempRange, "℃", rv, R.id.data3_temp_range);
                }
            }
        }
        {
            rv.setTextViewText(R.id.time, timeFormat.format(new Date()));
            // 显示时段
            rv.setTextViewText(R.id.day_period, WeatherUtils.getDayPeriod());
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);//获取年
            int month = c.get(Calendar.MONTH) + 1;//获取月，月份从0开始，所以需要加1
            int day = c.get(Calendar.DAY_OF_MONTH);//获取日
            // Reads like 3月5日, followed by the lunar date and the weekday name.
            rv.setTextViewText(R.id.data_text, month + "月" + day + "日 " + DateUtils.getDateText(year + "", month + "", day + "") + " " + WeatherUtils.getWeekdayName(new Date()));
        }

        // 更新widget
        AppWidgetManager.getInstance(context).updateAppWidget(weatherAppWidget, rv);
    }

    //组件删除
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        System.out.println("删除=======");
        // Cleared on any deletion, even when other instances remain.
        isLive = false;
        for (int srcId : appWidgetIds) {
            widgetIds.remove(srcId);
        }
        AppPrefs.setAppWidgetLive(context, false);
        super.onDeleted(context, appWidgetIds);
    }

    //最后一个组件被删除时回调
    @Override
    public void onDisabled(Context context) {
        AppPrefs.setAppWidgetLive(context, false);
        super.onDisabled(context);
    }

    //第一个组件被添加时调用
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        System.out.println("添加=======");
        isLive = true;
        // Announces the live state to any receiver listening for this action.
        Intent intent = new Intent("APP_WIDGET_GET_APPWIDGET_LIVE");
        intent.putExtra("isLive", isLive);
        context.sendBroadcast(intent);
    }

    //接收到广播时回调
    @Override
    public void onReceive(Context context, Intent intent) {
        // super runs first so standard widget broadcasts still reach onUpdate, onDeleted,
        // onEnabled and onDisabled.
        super.onReceive(context, intent);
        String action = intent.getAction();
        System.out.println("组件接收到通知=======action：" + action);
        if (Intent.ACTION_TIME_TICK.equals(action)) {
            updateWidget(context, null);
        } else if ("com.solvetix.qing.UPDATE_TIME".equals(action)) {
            updateWidget(context, null);
        } else if ("APP_WIDGET_GET_APPWIDGET_LIVE".equals(action)) {
            // Only a query, without isLive, is answered; an answer, such as the one onEnabled
            // sends, is not answered again.
            if (intent.hasExtra("isLive")) {
                return;
            }
            Intent intent1 = new Intent("APP_WIDGET_GET_APPWIDGET_LIVE");
            intent1.putExtra("isLive", isLive);
            context.sendBroadcast(intent1);
            System.out.println("存活=============" + isLive);
        } else {
            // Any other action with extras lands here, including system widget broadcasts. Without
            // a data extra the cast yields null, so the clock is redrawn beside the last forecast. An
            // extra of another type throws ClassCastException.
            if (intent.getExtras() != null) {
                System.out.println("组件接收到通知=======data：" + intent.getExtras().get("data"));
                WeatherInfoForAppWidget data = (WeatherInfoForAppWidget) intent.getExtras().get("data");
                updateWidget(context, data);
            }
        }
    }

    // 组件更新时回调
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        System.out.println("onUpdate=======");
        for (int srcId : appWidgetIds) {
            // Ids are autoboxed into the raw set and removed by value in onDeleted.
            widgetIds.add(srcId);
        }
        // Redraws with null, so a system update shows the clock beside the last forecast.
        updateWidget(context, null);
    }
}
