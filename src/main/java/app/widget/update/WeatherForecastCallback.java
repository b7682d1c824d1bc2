/*
 * Builds the spoken weather report for the widget service: it scans the forecast array for today's
 * and tomorrow's entries, adds a sentence for each to texts[0], then has the service speak the
 * result. texts is a one-element holder shared with the caller. The text is spoken even when
 * neither day is found, and onFailure does nothing.
 */
package app.widget.update;

import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.service.UpdateAppWidgetService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.core.WeatherUtils;
import app.net.request.ResponseCallback;

import org.json.JSONArray;
import common.util.JsonUtils;

public class WeatherForecastCallback implements ResponseCallback {

    public final UpdateAppWidgetService service;
    public final String[] texts;

    public WeatherForecastCallback(UpdateAppWidgetService service, String[] texts) {
        this.service = service;
        this.texts = texts;
    }

    @Override
    public void onSuccess(Object result) {
        JSONArray jsonArray = (JSONArray) result;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Days are matched by day of year alone; the year is not compared.
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // tomorrow's day of year, correct across the end of the year
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        int tomorrowDayOfYear = tomorrow.get(Calendar.DAY_OF_YEAR);
        int length = jsonArray.length();
        // Each flag means its day is still wanted and turns false once its sentence is added, so a
        // repeated date is used only once.
        boolean isTodayWeatherReady = true;
        boolean isTomorrowWeatherReady = true;
        for (int i = 0; i < length; i++) {
            DayWeatherInfo dayWeatherInfo;
            try {
                dayWeatherInfo = JsonUtils.fromJson(jsonArray.get(i).toString(), DayWeatherInfo.class);
            } catch (Exception ignored) {
                continue;
            }
            int newDayOfYear;
            try {
                calendar.setTime(simpleDateFormat.parse(dayWeatherInfo.getDate()));
                newDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            } catch (Exception ignored) {
                // An unreadable date counts as today, so such an entry can supply today's
                // sentence.
                newDayOfYear = dayOfYear;
            }
            if (isTodayWeatherReady && (newDayOfYear == dayOfYear)) {
                isTodayWeatherReady = false;
                // For example, sky text X with min 20 and max 28 appends ",今天天气X气温20到28摄氏度，空气质量"
                // followed by the pollution level for chnAqi.
                texts[0] = texts[0]
                        + ",今天天气"
                        + dayWeatherInfo.getSkyconDesc()
                        + "气温"
                        + dayWeatherInfo.getMin()
                        + "到"
                        + dayWeatherInfo.getMax()
                        + "摄氏度，空气质量"
                        + WeatherUtils.getPollutionLevel(dayWeatherInfo.getChnAqi());
            }
            if (isTomorrowWeatherReady && (newDayOfYear == tomorrowDayOfYear)) {
                isTomorrowWeatherReady = false;
                // Tomorrow's sentence carries the closing phrase; if tomorrow comes before today
                // in the array, today's sentence ends up after it.
                texts[0] = texts[0]
                        + ",明天天气"
                        + dayWeatherInfo.getSkyconDesc()
                        + "气温"
                        + dayWeatherInfo.getMin()
                        + "到"
                        + dayWeatherInfo.getMax()
                        + "摄氏度。播报结束。";
            }
            // Stops scanning as soon as both days have been found.
            if ((!isTodayWeatherReady) && (!isTomorrowWeatherReady)) {
                break;
            }
        }
        // When nothing was added, only the caller's original text is spoken.
        service.speak(texts[0]);
    }

    @Override
    public void onFailure(String code, String msg, String err) {

    }
}
