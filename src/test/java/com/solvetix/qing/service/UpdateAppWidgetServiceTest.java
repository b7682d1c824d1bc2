/*
 * Robolectric tests of UpdateAppWidgetService with the backend replacement running. Widgets are
 * placed through a shadow AppWidgetManager, the service is created, and the tests poll the main
 * looper until widget views or spoken text reach expected values. They cover the weather push and
 * clock tick, a destroyed service's stopped clock, taps, refresh, the notification, and speech
 * with and without given text.
 */
package com.solvetix.qing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.solvetix.qing.R;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.ui.MainActivity;
import com.solvetix.qing.ui.Widget1Activity;
import com.solvetix.qing.widget.ExampleAppWidgetProvider;
import com.solvetix.qing.widget.WeatherAppWidget1;
import com.solvetix.qing.widget.WeatherAppWidget2;
import com.solvetix.qing.widget.WeatherAppWidget3;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;

import app.core.AppPrefs;
import app.core.TtsManager;
import app.net.request.ResponseCallback;
import app.weather.net.ServerApi;
import com.solvetix.qing.Launch;
import server.BackendServer;

/** The widget service with the backend replacement: weather push, clock tick, refresh, taps, notification, speech. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateAppWidgetServiceTest.ProviderUpdates.class)
public class UpdateAppWidgetServiceTest {

    /** An update by provider replaces the views of each placed widget of it, as a launcher does. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        /**
         * Turns an update for a whole provider into an update of every widget id placed for that
         * provider, so widgets made with createWidget get redrawn.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private BackendServer server;
    private Application app;
    private ProviderUpdates widgets;
    /**
     * Set only by tests that create the service, and tearDown destroys it only when it is
     * non-null.
     */
    private ServiceController<UpdateAppWidgetService> service;

    @Before
    public void setUp() throws Exception {
        server = new Launch().server;
        app = RuntimeEnvironment.getApplication();
        // Every test starts with this city selected, with longitude passed before latitude.
        selectCity("东城区", 116.4074, 39.9042);
        // Cleared so that weather left in these static fields by an earlier test cannot show up in
        // the next.
        WeatherAppWidget1.lastWeather = null;
        WeatherAppWidget2.lastWeather = null;
        // Every media source reports a 1000 ms duration and no preparation delay, so the
        // background sound can play to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        widgets = Shadow.extract(AppWidgetManager.getInstance(app));
        // Each update builds new view objects, so comparing references shows whether a redraw
        // happened.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        server.stop();
    }

    private void selectCity(String name, double lon, double lat) {
        MyCityInfo city = new MyCityInfo();
        city.setAddressName(name);
        city.setLon(lon);
        city.setLat(lat);
        AppPrefs.setSelectCity(app, city);
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms between tries, about five
     * seconds. On timeout, the message includes the last value read.
     */
    private static <T> T await(Supplier<T> value, Predicate<T> done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            T v = value.get();
            if (done.test(v)) {
                return v;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out, last: " + value.get());
    }

    /**
     * Looks the view up in the views last applied to the widget, so call it again after each
     * update because those views may be replaced.
     */
    private String text(int widgetId, int viewId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void weatherPushShowsCityAndForecastAndTheClockTickKeepsThem() throws Exception {
        int one = widgets.createWidget(WeatherAppWidget1.class, R.layout.weather_app_widget_1_1);
        int two = widgets.createWidget(WeatherAppWidget2.class, R.layout.layout_widget_2);
        service = Robolectric.buildService(UpdateAppWidgetService.class).create();
        // Both widgets show the selected city once the service's first weather push has been
        // applied.
        await(() -> text(one, R.id.address), "东城区"::equals);
        await(() -> text(two, R.id.nowLocation), "东城区"::equals);
        // the server's days start yesterday: the headline shows the one dated today, the slots the days after
        AtomicReference<JSONArray> days = new AtomicReference<>();
        ServerApi.getFifteenDaysWeather(116.4074, 39.9042, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                days.set((JSONArray) result);
            }

            @Override
            public void onFailure(String code, String msg, String err) {
            }
        });
        // Index 1 is taken because the list begins the day before today.
        JSONObject today = await(days::get, d -> d != null).getJSONObject(1);
        assertEquals(LocalDate.now().toString(), today.getString("date"));
        assertEquals(today.getString("skyconDesc"), text(one, R.id.weather_text));
        // For example, a min of 1 and a max of 12 must read 1~12℃.
        assertEquals(today.getString("min") + "~" + today.getString("max") + "℃", text(one, R.id.temp_range));
        assertEquals(today.getString("skyconDesc"), text(two, R.id.currentSkyDesc));
        assertEquals("明天", text(one, R.id.data1_text));
        assertEquals("明天", text(two, R.id.currentSkyDesc_2));

        View before = widgets.getViewFor(one);
        // Two seconds of looper time let the clock tick; the view object must change while the
        // time reads HH:mm and the city names stay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotSame(before, widgets.getViewFor(one));
        assertTrue(text(one, R.id.time).matches("\\d\\d:\\d\\d"));
        assertEquals("东城区", text(one, R.id.address));
        assertEquals("东城区", text(two, R.id.nowLocation));

        // once the service is destroyed, its clock no longer redraws the widgets
        service.destroy();
        service = null;
        // Runs whatever is already queued first, so the reference taken next is the final view.
        ShadowLooper.idleMainLooper();
        View last = widgets.getViewFor(one);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The same object after two more seconds shows that no update happened.
        assertSame(last, widgets.getViewFor(one));
    }

    @Test
    public void everyTapOnAWidgetOpensItsScreenBelowAndroid12() throws Exception {
        // Forces SDK_INT to the Android 11 value (R), and the finally block restores it so later
        // tests see the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            int one = widgets.createWidget(WeatherAppWidget1.class, R.layout.weather_app_widget_1_1);
            int two = widgets.createWidget(WeatherAppWidget2.class, R.layout.layout_widget_2);
            int three = widgets.createWidget(WeatherAppWidget3.class, R.layout.layout_widget_3);
            int example = widgets.createWidget(ExampleAppWidgetProvider.class, R.layout.main_widget);
            assertTapsOpen(one, R.id.icon_parent_layout, MainActivity.class);
            assertTapsOpen(two, R.id.clockLayout, MainActivity.class);
            assertTapsOpen(three, R.id.clockLayout, MainActivity.class);
            assertTapsOpen(example, R.id.widget_study_tv, Widget1Activity.class);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private void assertTapsOpen(int widgetId, int viewId, Class<?> screen) {
        View view = widgets.getViewFor(widgetId).findViewById(viewId);
        // Each view is tapped twice and each tap must start the screen, so a tap that opens it
        // only once fails with "tap 2".
        for (int tap = 0; tap < 2; tap++) {
            view.performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            // If no activity was started the recorded value is null, which fails the comparison
            // with the tap number in the message.
            assertEquals("tap " + (tap + 1), screen.getName(), started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void refreshClickFetchesTheSelectedCityAgain() throws Exception {
        int one = widgets.createWidget(WeatherAppWidget1.class, R.layout.weather_app_widget_1_1);
        service = Robolectric.buildService(UpdateAppWidgetService.class).create();
        await(() -> text(one, R.id.address), "东城区"::equals);
        // The city changes after the first push, so only a new fetch triggered by the refresh
        // click can bring the new name.
        selectCity("黄浦区", 121.4737, 31.2304);
        widgets.getViewFor(one).findViewById(R.id.weather_refresh).performClick();
        await(() -> text(one, R.id.address), "黄浦区"::equals);
    }

    @Test
    public void todayWeatherFillsTheNotification() throws Exception {
        service = Robolectric.buildService(UpdateAppWidgetService.class).create();
        // The broadcast carries the three texts, and the test expects the service to post them in
        // notification 4097.
        app.sendBroadcast(new Intent("com.solvetix.qing.TODAY_WEATHER").putExtra("location", "东城区")
                .putExtra("weather", "晴 1~12℃").putExtra("air", "良"));
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4097);
        // Applying contentView into a throwaway parent gives real TextViews whose text can be
        // read.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("东城区", ((TextView) view.findViewById(R.id.notification_today_location)).getText().toString());
        assertEquals("晴 1~12℃", ((TextView) view.findViewById(R.id.notification_today_weather)).getText().toString());
        assertEquals("良", ((TextView) view.findViewById(R.id.notification_today_aqi)).getText().toString());
    }

    private String spoken() {
        // Returns null until some TextToSpeech instance exists, so await can poll it safely.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void voiceSpeaksTheGivenTextOverTheBackgroundSound() throws Exception {
        service = Robolectric.buildService(UpdateAppWidgetService.class).create();
        app.sendBroadcast(new Intent("com.solvetix.qing.VOICE").putExtra("voice_content", "明天有雨"));
        // speechDone then waits for the background player, so the sound ends before tearDown
        // destroys the service.
        await(this::spoken, "明天有雨"::equals);
        speechDone();
    }

    /** Waits for the background sound, started with the speech, to pause at its end (on the main looper). */
    private void speechDone() throws InterruptedException {
        // Reads the player held by TtsManager's shared instance, which exists only once speech has
        // started.
        await(() -> ((ShadowMediaPlayer) Shadow.extract(TtsManager.INSTANCE.mediaHelper.player)).getState(),
                ShadowMediaPlayer.State.PAUSED::equals);
    }

    @Test
    public void voiceWithoutTextSpeaksTheForecastOfTheSelectedCity() throws Exception {
        service = Robolectric.buildService(UpdateAppWidgetService.class).create();
        app.sendBroadcast(new Intent("com.solvetix.qing.VOICE"));
        String text = await(this::spoken, s -> s != null);
        // Without voice_content, the service builds the text from the selected city's forecast:
        // app name, city, today's weather, temperature and air quality, then tomorrow and a
        // closing phrase. Only the fixed parts are checked, because the numbers come from the
        // server.
        String start = app.getString(R.string.app_name) + "为您播报,东城区,今天天气";
        assertTrue(text, text.startsWith(start) && text.contains("摄氏度，空气质量") && text.contains(",明天天气")
                && text.endsWith("摄氏度。播报结束。"));
        speechDone();
    }
}
