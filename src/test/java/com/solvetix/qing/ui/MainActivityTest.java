/*
 * Drives the weather app end to end under Robolectric, from the splash screen's consent dialog
 * into MainActivity, then through the bottom tabs, the city drawer, the per-city home pages, the
 * 15-day and air-quality tabs and the settings page, by clicking bound views and idling the main
 * looper. setUp creates a Launch whose server answers the app's requests, and tearDown stops that
 * server and unregisters the MainActivity from the default EventBus so no activity from one test
 * keeps receiving events in the next. Most tests call open() first, which sets the controller and
 * main fields that the small helpers below read, so those helpers only work after it. Tests read
 * fields of activities, fragments and generated binding classes directly to check state the screen
 * alone doesn't expose.
 */
package com.solvetix.qing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvetix.qing.Launch;
import com.solvetix.qing.MyApplication;
import com.solvetix.qing.R;
import com.solvetix.qing.adapter.CityListAdapter;
import com.solvetix.qing.adapter.HomeDaysWeatherTableAdapter;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.EB_AddCity;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.databinding.ActivityMainBindingImpl;
import com.solvetix.qing.databinding.FragmentHomeBinding;
import com.solvetix.qing.databinding.FragmentSettingBindingImpl;
import com.solvetix.qing.databinding.ListitemCityInfoBinding;
import com.solvetix.qing.databinding.ListitemHomeDaysWeatherTableBinding;
import com.solvetix.qing.service.UpdateAppWidgetService;
import com.solvetix.qing.ui.airquality.AirQualityFragment;
import com.solvetix.qing.ui.daysweather.DaysWeatherChildFragment;
import com.solvetix.qing.ui.daysweather.DaysWeatherFragment;
import com.solvetix.qing.ui.home.AddCityListFragment;
import com.solvetix.qing.ui.home.HomeChildFragment;
import com.solvetix.qing.ui.home.HomeDaysWeatherChartAdapter;
import com.solvetix.qing.ui.home.HomeDaysWeatherFragment;
import com.solvetix.qing.ui.home.HomeFragment;
import com.solvetix.qing.ui.home.HomeFragmentChildViewModel;
import com.solvetix.qing.ui.home.LifeServiceDetailsActivity;
import com.solvetix.qing.ui.setting.SettingFragment;
import com.solvetix.qing.widget.LifeServiceView;
import com.solvetix.qing.widget.WeatherAppWidget2;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.AppPrefs;
import app.core.WeatherUtils;
import app.device.permission.helper.PermissionHelper;

/** The start through the splash, then MainActivity as the launcher reaches it, hosting every tab, with the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Made fresh for every test; its server field is the backend the app talks to and is stopped
     * in tearDown.
     */
    private Launch launch;
    private Application app;
    /**
     * Set only by mainFrom, so it stays null in tests that never get past the splash; the
     * controller is kept so a test can recreate, pause or resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        launch = new Launch();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Both checks are needed: main is null when no test reached MainActivity, and the first
        // test unregisters its own activity before opening a second one.
        if (main != null && EventBus.getDefault().isRegistered(main)) {
            EventBus.getDefault().unregister(main);
        }
        // Runs whether the test passed or failed, so a failed test doesn't leave the server
        // running for the next one.
        launch.server.stop();
    }

    private void mainFrom(HomeSplashActivity splash) throws InterruptedException {
        controller = Launch.main(splash);
        main = controller.get();
    }

    /** First launch: agrees to the consent dialog and waits for the home tab's first page. */
    private HomeChildFragment open() throws Exception {
        // btn2 is the agree button: the first test shows that clicking it makes AppPrefs.isAgreed
        // true.
        HomeSplashActivity splash = Launch.splash();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        mainFrom(splash);
        // The first city page counts as loaded once its dayWeathers list has been set.
        Launch.await(() -> main.homeFragment.childFragments.get(0).dayWeathers != null);
        return main.homeFragment.childFragments.get(0);
    }

    /**
     * Cast to the generated Impl class to reach mboundView1 to mboundView4, the four bottom tab
     * buttons in the order home, 15-day, air quality, settings, as eachBottomTabShowsItsFragment
     * checks.
     */
    private ActivityMainBindingImpl bar() {
        return (ActivityMainBindingImpl) main.binding;
    }

    private FragmentHomeBinding home() {
        return (FragmentHomeBinding) main.homeFragment.binding;
    }

    /**
     * Idling after the click lets the posted fragment transaction commit before currentFragment is
     * read; a page of the wrong class ends the test with a ClassCastException instead of an
     * assertion failure.
     */
    private <T extends Fragment> T tab(TextView button, Class<T> page) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        return page.cast(main.currentFragment);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Lets the drawer slide to its end, drawing the window frame by frame as a phone does. */
    private void settle() {
        // Three 400 ms steps give 1.2 s of looper time; drawing into a 1×1 bitmap runs the views'
        // draw pass without needing real pixels.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    private boolean drawerOpen() {
        return main.binding.drawerLayout.isDrawerOpen(main.binding.drawerView);
    }

    private void back() {
        // Only the key-down is sent, then the looper is idled so that whatever the back handling
        // posts has run before the caller asserts.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstLaunchAsksConsentAndReachesHomeWithTheServerCity_laterLaunchGoesStraightThrough() throws Exception {
        HomeSplashActivity splash = Launch.splash();
        // On the first launch nothing is stored as agreed yet, so the splash shows the consent
        // dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.btn2).performClick();
        assertTrue(AppPrefs.isAgreed(app));
        // the permission answer logs in again: MainActivity still opens once
        splash.onRequestPermissionsResult(0, PermissionHelper.PERMISSIONS, new int[]{0, 0, 0});
        mainFrom(splash);
        assertTrue(splash.isFinishing());
        // Five seconds of looper time give any delayed start the chance to fire; none may, so a
        // second MainActivity start would fail the next check.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(main.currentFragment instanceof HomeFragment);
        // The city comes from the backend, and the same name is stored as the selected city.
        assertEquals("北京市", text(home().cityNameText));
        assertEquals("北京市", AppPrefs.getSelectCity(app).getAddressName());

        // a new process: only what was stored is left
        EventBus.getDefault().unregister(main);
        MyApplication.setUserInfo(null);
        HomeSplashActivity again = Launch.splash();
        // The second splash opening no dialog of its own means the latest dialog is still the one
        // from the first launch.
        assertSame(consent, ShadowDialog.getLatestDialog());
        mainFrom(again);
        // One saved city read back from storage, with no fresh answer from the server yet.
        assertEquals(1, AppPrefs.getMyCityList(app).size());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The user info cleared above is set again by the login the second launch runs while the
        // looper idles.
        assertTrue(MyApplication.getUserInfo() != null);
    }

    /** Back on the splash while its progress loop runs: the loop ends with the screen, and nothing opens later. */
    @Test
    public void leavingTheSplashWhileItRunsOpensNoMainScreenLater() throws Exception {
        // Built like a home-screen launch so the splash takes its normal launcher path.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<HomeSplashActivity> start = Robolectric.buildActivity(HomeSplashActivity.class, launch).setup();
        HomeSplashActivity splash = start.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        // Waiting until the progress bar has moved proves the progress loop is running when back
        // is pressed.
        Launch.await(() -> splash.mProgressBar.getProgress() > 0);
        splash.onBackPressed();
        start.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Drains every intent the splash started; an intent with a component would be an explicit
        // activity start, such as MainActivity, so only component-less ones are allowed.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void refusingConsentEndsTheApp() throws Exception {
        HomeSplashActivity splash = Launch.splash();
        // Stays -1 unless checkExit runs, so a button that never exits fails the check on 0 below.
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything so installing this manager and the rest of the test
        // aren't blocked; checkExit records the status and throws, so System.exit ends the click
        // instead of the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // btn1 is the refuse button; the SecurityException thrown from checkExit is the
            // expected way out of this click.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        } catch (SecurityException expected) {
        } finally {
            // Restored in finally so later tests never run with the exit-blocking manager
            // installed.
            System.setSecurityManager(before);
        }
        assertEquals(0, exit[0]);
        assertTrue(splash.isFinishing());
        assertFalse(AppPrefs.isAgreed(app));
    }

    @Test
    public void eachBottomTabShowsItsFragment() throws Exception {
        open();
        TextView[] tabs = {bar().mboundView1, bar().mboundView2, bar().mboundView3, bar().mboundView4};
        Class<?>[] pages = {HomeFragment.class, DaysWeatherFragment.class, AirQualityFragment.class, SettingFragment.class};
        // The order 1, 2, 3, 0 enters every tab from a different one and ends back on home, so
        // before is always another page that must now be hidden, not removed.
        for (int i : new int[]{1, 2, 3, 0}) {
            Fragment before = main.currentFragment;
            Fragment shown = tab(tabs[i], Fragment.class);
            assertTrue(pages[i].isInstance(shown));
            assertTrue(shown.isVisible());
            assertTrue(before.isHidden());
            // Exactly one tab button is selected: the one just clicked.
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, tabs[j].isSelected());
            }
        }
    }

    /** How many pages of that class MainActivity's fragment manager holds and shows. */
    private int shown(Class<? extends Fragment> page) {
        // Counts only fragments in MainActivity's own manager, not those in child managers, and
        // skips hidden ones.
        int n = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            n += page.isInstance(f) && !f.isHidden() ? 1 : 0;
        }
        return n;
    }

    /** A rotation on the 15-day tab: the recreated MainActivity shows the restored pages, each once. */
    @Test
    public void aRecreatedMainShowsTheRestoredPagesOnce() throws Exception {
        open();
        tab(bar().mboundView2, DaysWeatherFragment.class);
        // recreate builds a new activity instance, as a rotation does, so main has to be fetched
        // again.
        controller.recreate();
        main = controller.get();
        ShadowLooper.idleMainLooper();
        // Exactly one visible 15-day page and no visible home page: a second copy added on top of
        // the restored page would make this 2.
        assertEquals(1, shown(DaysWeatherFragment.class));
        assertEquals(0, shown(HomeFragment.class));
        // The drawer's city list fragment is restored along with the tab pages and stays shown.
        assertEquals(1, shown(AddCityListFragment.class));
        // Pages are found by a tag equal to their class's simple name.
        assertSame(main.currentFragment, main.getSupportFragmentManager().findFragmentByTag("DaysWeatherFragment"));
        tab(bar().mboundView1, HomeFragment.class);
        assertEquals(1, shown(HomeFragment.class));
        assertEquals(0, shown(DaysWeatherFragment.class));
        assertSame(main.homeFragment, main.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
    }

    @Test
    public void backClosesTheDrawerThenReturnsHomeThenExitsOnTheSecondPress() throws Exception {
        open();
        // The search button on the home header opens the city drawer.
        home().searchButton.performClick();
        settle();
        assertTrue(drawerOpen());
        // The first back only closes the open drawer.
        back();
        settle();
        assertFalse(drawerOpen());

        tab(bar().mboundView3, AirQualityFragment.class);
        // On a tab other than home, back returns to the home page instead of leaving.
        back();
        assertSame(main.homeFragment, main.currentFragment);
        back();
        // On home, the first back only shows a toast asking for a second press; the app keeps
        // running until that second press.
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePageShowsCardsHoursAndFiveDays_labelsSwitchTheList_listExpandsTo15Days() throws Exception {
        HomeChildFragment page = open();
        // The hours strip and the days table load on their own, so both are awaited.
        Launch.await(() -> page.hoursAdapter.getItemCount() > 0 && page.listFragment.tableAdapter.getItemCount() > 0);
        // Both cards show min~max with an optional minus sign, e.g. -3~5°.
        assertTrue(text(page.binding.todayCard.temperatureText).matches("-?\\d+~-?\\d+°"));
        assertTrue(text(page.binding.tomorrowCard.temperatureText).matches("-?\\d+~-?\\d+°"));
        assertFalse(text(page.binding.tomorrowCard.skyconText).isEmpty());
        assertEquals(24, page.hoursAdapter.hourlyInfos.size());
        HomeDaysWeatherFragment list = page.listFragment;
        // Before it is expanded the days table shows five rows.
        assertEquals(5, list.binding.recyclerView.getAdapter().getItemCount());

        // The title switches the page to the chart; the subtitle switches back to the list, which
        // is hidden rather than removed in between.
        page.binding.titleText.performClick();
        ShadowLooper.idleMainLooper();
        assertSame(page.chartFragment, page.currentFragment);
        assertTrue(list.isHidden());
        page.binding.subtitleText.performClick();
        ShadowLooper.idleMainLooper();
        assertSame(list, page.currentFragment);
        assertFalse(list.isHidden());

        // Tapping the container expands the table to every day held, at least 15, and the title
        // text changes to the fold-back label.
        list.binding.container.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(list.dayWeathers.size(), list.tableAdapter.getItemCount());
        assertTrue(list.tableAdapter.getItemCount() >= 15);
        assertEquals("收起", text(list.binding.titleView));
    }

    @Test
    public void tomorrowChartOfDaysAcrossTheNewYearShowsJanuaryAsDaysAhead() throws Exception {
        HomeChildFragment page = open();
        Launch.await(() -> page.listFragment.tableAdapter.getItemCount() > 0);
        // the city's cached days, dated from December 31 on
        LocalDate today = LocalDate.now();
        // December 31 of the current year starts the run, so the first three chart days are
        // December 31, January 1 and January 2.
        LocalDate start = LocalDate.of(today.getYear(), 12, 31);
        // The cache is keyed by city plus address name; the list is changed in place, so the chart
        // built after this reads the new dates.
        ArrayList<DayWeatherInfo> days = main.getViewModel().dailyCache.getValue().get(page.cityInfo.getCity() + page.cityInfo.getAddressName());
        for (int i = 0; i < days.size(); i++) {
            days.get(i).setDate(start.plusDays(i).toString());
        }
        page.binding.titleText.performClick();
        Launch.await(() -> page.chartFragment.chartAdapter != null);
        RecyclerView chart = page.chartFragment.binding.recyclerView;
        // Measuring 1080 wide exactly and at most 1920 high, then laying out, makes the
        // RecyclerView create rows, so findViewHolderForAdapterPosition returns them.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        chart.layout(0, 0, 1080, chart.getMeasuredHeight());
        for (int i = 0; i < 3; i++) {
            LocalDate day = start.plusDays(i);
            HomeDaysWeatherChartAdapter.ChartViewHolder row = (HomeDaysWeatherChartAdapter.ChartViewHolder) chart.findViewHolderForAdapterPosition(i);
            // The expected label is the one for today or tomorrow when the date matches, otherwise
            // the weekday; on December 31 that is today, tomorrow, then January 2's weekday.
            String label = day.equals(today) ? "今天" : day.equals(today.plusDays(1)) ? "明天"
                    : WeatherUtils.getWeekdayName(java.sql.Date.valueOf(day));
            assertEquals(label, text(row.dateText));
            // Full opacity means no January day is dimmed as if it had already passed.
            assertEquals(1f, row.dateText.getAlpha(), 0f);
        }
    }

    @Test
    public void dayTapOpensThe15DayTabAtThatDate_aPagePerDayWithItsHourlyChart() throws Exception {
        HomeDaysWeatherFragment list = open().listFragment;
        // Waits for the five-row table and idles once more so its rows are laid out before the
        // fourth is clicked.
        Launch.await(() -> list.tableAdapter.getItemCount() == 5);
        ShadowLooper.idleMainLooper();
        // Index 3 is the fourth day; its date is kept to check where the 15-day pager opens.
        String date = list.dayWeathers.get(3).getDate();
        list.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper();
        DaysWeatherFragment days = (DaysWeatherFragment) main.currentFragment;
        assertTrue(bar().mboundView2.isSelected());
        // The 15-day tab builds one child page per day of the home list, and one tab per day.
        Launch.await(() -> days.childFragments != null && days.childFragments.size() == list.dayWeathers.size());
        assertEquals(days.dayWeatherList.size(), days.binding.tabLayout.getTabCount());
        int shown = days.binding.viewPager.getCurrentItem();
        // The pager's current item is the day that was tapped.
        assertEquals(date, days.dayWeatherList.get(shown).getDate());
        DaysWeatherChildFragment day = days.childFragments.get(shown);
        Launch.await(() -> day.binding.recyclerHours.getAdapter() != null && day.binding.recyclerHours.getAdapter().getItemCount() > 0);
        // The shown day's hourly chart holds 24 hours.
        assertEquals(24, day.binding.recyclerHours.getAdapter().getItemCount());
    }

    @Test
    public void broadcastButtonSpeaksTheCitysForecast() throws Exception {
        HomeChildFragment page = open();
        // The text to speak is ready once it ends with the closing phrase.
        Launch.await(() -> page.broadcastText.endsWith("播报结束。"));
        // Every media source reports 1000 ms length and no preparation delay, so the player in the
        // service can prepare and finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The app has already started UpdateAppWidgetService; building it from that same intent
        // and creating it makes it ready to speak when the button is pressed.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateAppWidgetService.class.getName(), service.getComponent().getClassName());
        ServiceController<UpdateAppWidgetService> speaker = Robolectric.buildService(UpdateAppWidgetService.class, service).create();
        home().broadcastButton.performClick();
        // the speech ends on the main looper, where the header's background is set
        Launch.await(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && page.broadcastText.equals(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText())
                && home().homeBackground.getBackground() != null);
        // The spoken text begins with the app's name, a fixed phrase, the city and today's
        // weather.
        assertTrue(page.broadcastText.startsWith(app.getString(R.string.app_name) + "为您播报,北京市,今天天气"));
        // Destroyed so the service's speech and player don't outlive the test.
        speaker.destroy();
    }

    @Test
    public void airQualityTabShowsTheAqiAndBothStrips_realtimeFromMainActivitysCache() throws Exception {
        HomeChildFragment page = open();
        // Kept to check that the air-quality days strip lists as many days as the home page.
        int days = page.dayWeathers.size();
        // today's 15-day page asks MainActivity for the realtime weather first
        tab(bar().mboundView2, DaysWeatherFragment.class);
        Launch.await(() -> page.animName != null && main.getViewModel().realtimeCache.getValue() != null);
        // Counts requests to the realtime route so far, before the air-quality tab opens.
        int asked = launch.server.hits.get("caiyun/realtime").get();
        AirQualityFragment air = tab(bar().mboundView3, AirQualityFragment.class);
        Launch.await(() -> !text(air.binding.tvAqi).isEmpty() && air.binding.hoursList.getAdapter().getItemCount() > 0
                && air.binding.daysList.getAdapter().getItemCount() == days);
        // The count is unchanged, so the air-quality tab used the realtime data already cached in
        // MainActivity's view model.
        assertEquals(asked, launch.server.hits.get("caiyun/realtime").get());
        assertEquals("北京市空气质量", text(air.binding.tvTitle));
        assertTrue(text(air.binding.tvAqi).matches("\\d+"));
        assertFalse(text(air.binding.tvAqiDesc).isEmpty());
        assertFalse(text(air.binding.tvPm25).isEmpty());
        // The hourly strip holds 48 entries.
        assertEquals(48, air.binding.hoursList.getAdapter().getItemCount());
    }

    @Test
    public void settingsTabTogglesPushAndPinsAWidget() throws Exception {
        open();
        FragmentSettingBindingImpl setting = (FragmentSettingBindingImpl) tab(bar().mboundView4, SettingFragment.class).binding;
        // Push starts switched on.
        assertTrue(setting.mboundView1.isSelected());
        setting.mboundView1.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(setting.mboundView1.isSelected());
        // The stored flag is read only after pause, and its default is true, so a missing key
        // would also fail the check.
        controller.pause();
        assertFalse(app.getSharedPreferences("JUZHEN_Account_DATA", 0).getBoolean("pushStatus", true));
        controller.resume();

        assertEquals(View.VISIBLE, setting.addWidgetLayout.getVisibility());
        // Without this the shadow reports pinning as unsupported and no widget would be added.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        setting.addWidgetButton.performClick();
        ShadowLooper.idleMainLooper();
        // Exactly one WeatherAppWidget2 instance is pinned, and the add-widget prompt is hidden
        // afterwards.
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, WeatherAppWidget2.class)).length);
        assertEquals(View.GONE, setting.addWidgetLayout.getVisibility());
    }

    /**
     * Only the name and coordinates are set; the other fields keep their defaults.
     */
    private static MyCityInfo city(String name, double lon, double lat) {
        MyCityInfo city = new MyCityInfo();
        city.setAddressName(name);
        city.setLon(lon);
        city.setLat(lat);
        return city;
    }

    /** A launch with 越秀区 and 黄浦区 saved: 黄浦区, the newest, is first and selected. */
    private void openWithTwoCities() throws Exception {
        AppPrefs.saveMyCity(app, city("越秀区", 113.2644, 23.1291));
        AppPrefs.saveMyCity(app, city("黄浦区", 121.4737, 31.2304));
        open();
    }

    /** The first row of the page's days list whose day reads 今天. */
    private static ListitemHomeDaysWeatherTableBinding todayRow(HomeDaysWeatherFragment list) {
        // The loop has no bound: once the positions run past the laid-out rows the view holder is
        // null, and the cast's field access throws, ending the test instead of looping forever.
        for (int i = 0; ; i++) {
            ListitemHomeDaysWeatherTableBinding row = ((HomeDaysWeatherTableAdapter.DaysViewHolder)
                    list.binding.recyclerView.findViewHolderForAdapterPosition(i)).binding;
            if ("今天".equals(text(row.tvWeek))) {
                return row;
            }
        }
    }

    @Test
    public void eachCityPageListsItsOwnDays() throws Exception {
        openWithTwoCities();
        // The second page is 越秀区 because 黄浦区, saved last, comes first.
        HomeChildFragment second = main.homeFragment.childFragments.get(1);
        assertEquals("越秀区", second.cityInfo.getAddressName());
        Launch.await(() -> second.dayWeathers != null && second.listFragment != null
                && second.listFragment.tableAdapter.getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        // LocalDate.toString gives yyyy-MM-dd, the form the day dates are compared in.
        DayWeatherInfo today = second.dayWeathers.stream().filter(d -> d.getDate().equals(LocalDate.now().toString())).findFirst().get();
        // The row must show this page's own min/max, not the first city's, e.g. 18/26℃.
        assertEquals(today.getMin() + "/" + today.getMax() + "℃", text(todayRow(second.listFragment).tvTemperature));
    }

    /** The 15-day page that the pager shows: the one its adapter made primary. */
    private static DaysWeatherChildFragment shownDay(DaysWeatherFragment days) {
        // Returns null before the pager has set a primary page, which callers treat as not ready
        // yet.
        for (Fragment page : days.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                return (DaysWeatherChildFragment) page;
            }
        }
        return null;
    }

    @Test
    public void aPageThePagerDropsKeepsNoObserverOfItsWeather() throws Exception {
        // Saved first, so it ends up last of the three: 黄浦区, 越秀区, 东城区.
        AppPrefs.saveMyCity(app, city("东城区", 116.4160, 39.9288));
        openWithTwoCities();
        HomeChildFragment first = main.homeFragment.childFragments.get(0);
        HomeFragmentChildViewModel model = first.getViewModel();
        // While the page is attached its view model's daily data has an observer.
        assertTrue(model.dailyLiveData.hasObservers());
        // three pages with one kept aside the shown one: showing the third drops the first
        home().viewPager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertFalse(first.isAdded());
        // Once the page is removed, none of its four LiveData fields may still be observed.
        assertFalse(model.selectedIndex.hasObservers() || model.dailyLiveData.hasObservers()
                || model.realtimeLiveData.hasObservers() || model.hourlyLiveData.hasObservers());
    }

    @Test
    public void daysTabAfterACitySwitchOpensLifeDetailsForTheNewCity() throws Exception {
        openWithTwoCities();
        DaysWeatherFragment days = tab(bar().mboundView2, DaysWeatherFragment.class);
        // Waits until the shown day's life-service grid has its adapter.
        Launch.await(() -> shownDay(days) != null && shownDay(days).binding.weatherTrendView.lifeAdapter != null);
        // The adapter object is kept so its replacement can show that the 15-day pager was rebuilt
        // for the new city.
        Object before = days.binding.viewPager.getAdapter();

        main.openCityDrawer();
        settle();
        row(main.addCityFragment, "越秀区").layoutItem.performClick();
        settle();
        Launch.await(() -> days.binding.viewPager.getAdapter() != before && shownDay(days) != null
                && shownDay(days).binding.weatherTrendView.lifeAdapter != null);
        // the rebuild's tab and page listeners replace the first build's
        assertEquals(1, listeners(days.binding.tabLayout, TabLayout.class, "selectedListeners"));
        assertEquals(1, listeners(days.binding.viewPager, ViewPager.class, "mOnPageChangeListeners"));
        LifeServiceView life = shownDay(days).binding.weatherTrendView;
        // A click on the first life-service item opens the details screen.
        life.lifeGrid.performItemClick(null, 0, 0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(LifeServiceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the newly selected city, not the one the tab was first built
        // for.
        assertEquals("越秀区", ((MyCityInfo) details.getSerializableExtra("city")).getAddressName());
    }

    /** The number of listeners a view keeps in its private list of that name. */
    private static int listeners(View view, Class<?> owner, String list) throws Exception {
        // The field is looked up on the given library class, where it is declared, so this also
        // works when the view is a subclass.
        Field field = owner.getDeclaredField(list);
        field.setAccessible(true);
        return ((List<?>) field.get(view)).size();
    }

    private ListitemCityInfoBinding row(AddCityListFragment drawer, String name) {
        // Idles first so the adapter's city list and its laid-out rows are up to date.
        ShadowLooper.idleMainLooper();
        int position = 0;
        // A linear search by name: a name that isn't in the list runs past its end and throws, and
        // a row that isn't laid out gives a null view holder.
        while (!drawer.adapter.cities.get(position).getAddressName().equals(name)) {
            position++;
        }
        return ((CityListAdapter.CityViewHolder) drawer.binding.cityList.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void drawerListsCitiesWithWeather_tapSelects_editDeletes_locationCityShows() throws Exception {
        open();
        // two cities added as the add-city screen does
        for (String[] c : new String[][]{{"越秀区", "113.2644", "23.1291"}, {"黄浦区", "121.4737", "31.2304"}}) {
            MyCityInfo city = city(c[0], Double.parseDouble(c[1]), Double.parseDouble(c[2]));
            AppPrefs.saveMyCity(app, city);
            // Each city is posted after it is saved, which is how MainActivity learns to add a
            // page for it.
            EventBus.getDefault().post(new EB_AddCity(city));
        }
        ShadowLooper.idleMainLooper();
        // The server's city plus the two added ones; the newest, 黄浦区, is shown.
        assertEquals(3, main.homeFragment.childFragments.size());
        assertEquals("黄浦区", text(home().cityNameText));

        home().searchButton.performClick();
        settle();
        AddCityListFragment drawer = main.addCityFragment;
        assertTrue(drawerOpen());
        // The location city is shown in its own block above the list.
        assertEquals(View.VISIBLE, drawer.binding.locationCityLayout.getVisibility());
        assertEquals("北京市", text(drawer.binding.locationCityName));
        // The adapter holds weather for the two added cities only, since the location city isn't
        // part of the list.
        Launch.await(() -> drawer.adapter.dayWeathers.size() == 2 && !text(drawer.binding.temperatureText).isEmpty());
        // Each row shows min/max, e.g. 18/26℃.
        assertTrue(text(row(drawer, "越秀区").tvTemperature).matches("-?\\d+/-?\\d+℃"));

        // Tapping a row selects that city and closes the drawer.
        row(drawer, "越秀区").layoutItem.performClick();
        settle();
        assertFalse(drawerOpen());
        assertEquals("越秀区", text(home().cityNameText));
        assertEquals("越秀区", AppPrefs.getSelectCity(app).getAddressName());

        // deleting the selected city selects the first one left
        main.openCityDrawer();
        // Edit mode shows the delete icon on each row.
        drawer.binding.editMode.performClick();
        ListitemCityInfoBinding selected = row(drawer, "越秀区");
        assertEquals(View.VISIBLE, selected.ivDelete.getVisibility());
        selected.ivDelete.performClick();
        ShadowLooper.idleMainLooper();
        // The drawer list keeps one row, while the stored list and the home pages still hold two,
        // since both include the location city.
        assertEquals(1, drawer.adapter.getItemCount());
        assertEquals(2, AppPrefs.getMyCityList(app).size());
        assertEquals(2, main.homeFragment.childFragments.size());
        assertEquals("黄浦区", AppPrefs.getSelectCity(app).getAddressName());
        assertEquals("黄浦区", text(home().cityNameText));
    }
}
