/*
 * Turns a daily-forecast JSON array into widget data for one city and sends it to the three
 * weather widget providers. Each usable day becomes an AppWidgetWeatherInfo with date, min, max
 * and sky text. That list and the city travel together as the "data" extra of an UPDATE_WEATHER
 * broadcast aimed at each widget class. A null array sends nothing, and onFailure does nothing.
 */
package app.widget.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solvetix.qing.bean.AppWidgetWeatherInfo;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.WeatherInfoForAppWidget;
import com.solvetix.qing.service.UpdateAppWidgetService;
import com.solvetix.qing.widget.WeatherAppWidget1;
import com.solvetix.qing.widget.WeatherAppWidget2;
import com.solvetix.qing.widget.WeatherAppWidget3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.net.request.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import common.util.JsonUtils;

public class WidgetBroadcastCallback implements ResponseCallback {

    public final UpdateAppWidgetService service;
    public final MyCityInfo cityInfo;
    public final Context context;

    public WidgetBroadcastCallback(UpdateAppWidgetService service, MyCityInfo info, Context context) {
        this.service = service;
        this.cityInfo = info;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        WeatherInfoForAppWidget data = new WeatherInfoForAppWidget();
        data.setCityInfo(cityInfo);
        JSONArray jsonArray = (JSONArray) result;
        ArrayList<AppWidgetWeatherInfo> list = new ArrayList<>();
        // Today in the same yyyy-MM-dd form as the entries; fixed-width strings in this form sort
        // the same way as the days they name, so the plain string comparison below works.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Empty entries, entries the parser returns as null and days before today are
                    // left out, so entry 0 is today. The server order is kept.
                    if (!TextUtils.isEmpty(jsonArray.get(i).toString())) {
                        DayWeatherInfo dayWeatherInfo = JsonUtils.fromJson(jsonArray.get(i).toString(), DayWeatherInfo.class);
                        if (dayWeatherInfo != null && dayWeatherInfo.getDate().compareTo(today) >= 0) {
                            AppWidgetWeatherInfo weatherInfo = new AppWidgetWeatherInfo();
                            weatherInfo.setDate(dayWeatherInfo.getDate());
                            weatherInfo.setMax(dayWeatherInfo.getMax());
                            weatherInfo.setMin(dayWeatherInfo.getMin());
                            weatherInfo.setSkyDesc(dayWeatherInfo.getSkyconDesc());
                            list.add(weatherInfo);
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException skips only that entry.
                    e.printStackTrace();
                }
            }
            // Set even when the list is empty, so the widgets still get the city with no days.
            data.setWeatherInfos(list);

            // Each intent names its widget class as the component, so it reaches only that
            // provider; all three intents carry the same data object.
            Intent intent1 = new Intent("com.solvetix.qing.UPDATE_WEATHER");
            intent1.setComponent(new ComponentName(context, WeatherAppWidget1.class));
            intent1.putExtra("data", data);
            Intent intent2 = new Intent("com.solvetix.qing.UPDATE_WEATHER");
            intent2.setComponent(new ComponentName(context, WeatherAppWidget2.class));
            intent2.putExtra("data", data);
            Intent intent3 = new Intent("com.solvetix.qing.UPDATE_WEATHER");
            intent3.setComponent(new ComponentName(context, WeatherAppWidget3.class));
            intent3.putExtra("data", data);
            // Sent through the service, one broadcast for each widget class.
            service.sendBroadcast(intent1);
            service.sendBroadcast(intent2);
            service.sendBroadcast(intent3);
        }
    }

    @Override
    public void onFailure(String code, String msg, String err) {

    }
}
