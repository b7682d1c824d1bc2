/*
 * Builds the report's opening line and passes it, in a shared one-element array, to
 * WeatherForecastCallback, which the fifteen-day request calls later to finish and speak it. run
 * returns before any speech starts.
 */
package app.widget.update;

import com.solvetix.qing.R;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.service.UpdateAppWidgetService;

import java.util.ArrayList;

import app.core.AppPrefs;
import app.core.TtsManager;
import app.weather.net.ServerApi;

/**
 * Starts a spoken weather report for the selected city, or for the first saved city when none is
 * selected. It does nothing when no city is saved.
 */
public final class WeatherReportTask implements Runnable {
    public final UpdateAppWidgetService service;

    public void run() {
        // Clears any callback left on the shared TtsManager before this report begins.
        TtsManager.INSTANCE.callback = null;
        // A one-element array lets the forecast callback keep appending to the same text.
        String[] texts = new String[1];
        MyCityInfo selectCity = AppPrefs.getSelectCity(service);
        if (selectCity == null) {
            ArrayList<MyCityInfo> myCityList = AppPrefs.getMyCityList(service);
            if (myCityList == null || myCityList.isEmpty()) {
                return;
            }
            // The first saved city stands in when none is selected.
            selectCity = myCityList.get(0);
        }
        StringBuilder opening = new StringBuilder();
        opening.append(service.getResources().getString(R.string.app_name));
        opening.append("为您播报,");
        opening.append(selectCity.getAddressName());
        // With app name "A" and address "B", the opening is "A为您播报,B". A null address name appends
        // the text "null".
        texts[0] = opening.toString();
        // WeatherForecastCallback adds today's and tomorrow's weather to texts[0] and has the
        // service speak the result.
        ServerApi.getFifteenDaysWeather(selectCity.getLon(), selectCity.getLat(), new WeatherForecastCallback(service, texts));
    }

    public WeatherReportTask(UpdateAppWidgetService service) {
        this.service = service;
    }
}
