/*
 * Small string-building helpers, plus a two-step pair that writes a widget's temperature range
 * into RemoteViews through one shared StringBuilder.
 */
package app.util;

import android.widget.RemoteViews;

import com.solvetix.qing.bean.AppWidgetWeatherInfo;
import com.solvetix.qing.bean.WeatherInfoForAppWidget;

import java.util.HashMap;

/**
 * String and map helpers shared across the app.
 */
public class StringUtils {

    /**
     * Joins the parts in order with no separator. For example, concat("a", "b") gives "ab", no
     * parts give "", and a null part appends "null".
     */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Returns a new mutable map on each call, holding the single pair.
     */
    public static HashMap<String, Object> mapOf(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * For example, concatParts("a", "b", "c") gives a builder holding "abc" that the caller can
     * keep appending to.
     */
    public static StringBuilder concatParts(String first, String second, String third) {
        return newBuilder(first).append(second).append(third);
    }

    /**
     * Appends the day's low and the separator, e.g. "3~"; returns info, the widgets' entry at
     * index of widget, for setTemperatureText.
     */
    public static AppWidgetWeatherInfo appendTemperature(AppWidgetWeatherInfo info, StringBuilder sb, String separator,
                                                         WeatherInfoForAppWidget widget, int index) {
        // Call this before setTemperatureText with the same builder and info. The returned info
        // can be passed straight on to that call.
        sb.append(info.getMin()).append(separator);
        return info;
    }

    /**
     * Appends the day's high and the unit, e.g. "3~12℃", and shows the text in viewId.
     */
    public static void setTemperatureText(AppWidgetWeatherInfo info, StringBuilder sb, String unit, RemoteViews views, int viewId) {
        sb.append(info.getMax()).append(unit);
        views.setTextViewText(viewId, sb);
    }
}
