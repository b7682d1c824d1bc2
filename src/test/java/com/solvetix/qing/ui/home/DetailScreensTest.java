/*
 * Builds each detail screen from the extras its caller would put, with weather data parsed from
 * JSON, and checks what it shows. The realtime case runs HomeFragmentChildViewModel's moreCommand
 * and uses the intent it emits, so the extras come from the page, not the test. The life-index
 * case writes its extras by hand and waits for a backend fetch. The fifteen-day case takes no
 * extras. The backend is started before each test and stopped after it.
 */
package com.solvetix.qing.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.databinding.ActivityDaysWeatherDetailsBinding;
import com.solvetix.qing.databinding.ActivityLifeServiceDetailsBinding;
import com.solvetix.qing.databinding.ActivityRealTimeDetailsBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import common.util.JsonUtils;
import com.solvetix.qing.Launch;
import server.BackendServer;

/** The three detail screens, each started with the extras its caller puts. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    private BackendServer server;
    /**
     * Shared by the first two tests; only its name and coordinates are set.
     */
    private final MyCityInfo city = JsonUtils.fromJson("{\"addressName\":\"东城区\",\"lat\":39.9042,\"lon\":116.4074}", MyCityInfo.class);

    @Before
    public void startServer() throws Exception {
        server = new Launch().server;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static DayWeatherInfo day(LocalDate date) {
        // A min of 1 and a max of 12 give the 1~12℃ range the realtime test expects. coldRisk is
        // the text the life page shows for type 5.
        return JsonUtils.fromJson("{\"date\":\"" + date + "\",\"min\":\"1\",\"max\":\"12\",\"skyconDesc\":\"晴\",\"chnAqi\":\"45\",\"coldRisk\":\"易发\"}", DayWeatherInfo.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** As the page's moreCommand starts it: city, realtime, the entry dated today (the days start yesterday) and the hours. */
    @Test
    public void realtimeDetailsShowTheAirHumidityAndRainChart() {
        RealtimeResultData realtime = JsonUtils.fromJson("{\"realtime\":{\"airAqi\":\"160\",\"airAqiDesc\":\"中度污染\",\"airQualityPm25\":\"120\",\"airQualityPm10\":\"150\","
                + "\"airQualitySo2\":\"4\",\"airQualityNo2\":\"25\",\"airQualityCo\":\"0.6\",\"airQuality03\":\"88\",\"humidity\":\"0.35\",\"pressure\":\"101325\"},"
                + "\"alertList\":[{\"title\":\"大雾黄色预警\"}]}", RealtimeResultData.class);
        ArrayList<HourWeatherInfo> hours = new ArrayList<>();
        for (String sky : new String[]{"小雨", "中雨", "雷阵雨"}) {
            hours.add(JsonUtils.fromJson("{\"skyconValue\":\"" + sky + "\"}", HourWeatherInfo.class));
        }
        // Yesterday's max becomes 20, so a screen that picked yesterday instead of today would
        // show 1~20℃ and fail the range check.
        DayWeatherInfo yesterday = day(LocalDate.now().minusDays(1));
        yesterday.setMax("20");
        HomeFragmentChildViewModel page = new HomeFragmentChildViewModel(RuntimeEnvironment.getApplication());
        page.cityLiveData.setValue(city);
        page.realtimeLiveData.setValue(realtime);
        page.dailyLiveData.setValue(new ArrayList<>(Arrays.asList(yesterday, day(LocalDate.now()))));
        page.hourlyLiveData.setValue(hours);
        // moreCommand publishes its intent on uiChange.startActivityEvent instead of starting
        // anything, so the test builds the activity from that intent.
        page.moreCommand.execute();
        Intent intent = page.uiChange.startActivityEvent.getValue();
        RealTimeWeatherDetailsActivity activity = Robolectric.buildActivity(RealTimeWeatherDetailsActivity.class, intent).setup().get();
        ActivityRealTimeDetailsBinding b = activity.binding;

        assertEquals("东城区", b.siteTv.getText().toString());
        assertEquals("1~12℃", b.temperatureRangeTv.getText().toString());
        assertEquals("160", b.airQualityIndexTypeValue.getText().toString());
        assertEquals("中度污染", b.airQualityTextTv.getText().toString());
        assertEquals(activity.getColor(R.color.details_aqi_bad), b.airQualityTextTv.getCurrentTextColor());
        // The first alert's title replaces the mask advice.
        assertEquals("大雾黄色预警", b.airQualityValueTv.getText().toString());
        assertEquals("120", b.airQualityPm2Value.getText().toString());
        assertEquals("0.6", b.airQualityPmCoValue.getText().toString());
        // Humidity 0.35 is shown as a percentage: 35.0%.
        assertEquals("35.0%", b.essentialHumidityValue.getText().toString());
        int[] rain = b.hourRainChartView.values;
        // Only the even slots are checked: the three hourly skies land at indices 0, 2 and 4 as 1,
        // 2 and 3.
        assertArrayEquals(new int[]{1, 2, 3}, new int[]{rain[0], rain[2], rain[4]});
    }

    /** As LifeServiceView starts it: the days, the selected one, the city and the index type. */
    @Test
    public void lifeDetailsShowTheTypesTitleATabPerDayAndTodaysWind() {
        LocalDate today = LocalDate.now();
        ArrayList<DayWeatherInfo> days = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            days.add(day(today.plusDays(i)));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeServiceDetailsActivity.class)
                .putExtra("infos", days).putExtra("selectWeatherInfo", days.get(1)).putExtra("city", city).putExtra("type", 5);
        LifeServiceDetailsActivity activity = Robolectric.buildActivity(LifeServiceDetailsActivity.class, intent).setup().get();
        ActivityLifeServiceDetailsBinding b = (ActivityLifeServiceDetailsBinding) activity.binding;

        assertEquals("东城区感冒指数", b.titleText.getText().toString());
        assertEquals(3, b.tabLayout.getTabCount());
        // selectWeatherInfo is days.get(1), so the pager opens on page 1 and only tab 1 shows its
        // indicator.
        assertEquals(1, b.viewPager.getCurrentItem());
        View todayTab = b.tabLayout.getTabAt(0).getCustomView();
        assertEquals("今天", text(todayTab, R.id.dayNameText));
        assertEquals(View.GONE, todayTab.findViewById(R.id.tabIndicator).getVisibility());
        assertEquals(View.VISIBLE, b.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabIndicator).getVisibility());

        // Today's page fetches the city's realtime weather and shows its wind.
        LifeServiceDetailsChildFragment todayPage = activity.childFragments.get(0);
        // The realtime fetch finishes off the main thread. The loop polls up to 500 times, about
        // five seconds, idling the looper so main-thread work from the callback runs.
        for (int i = 0; i < 500 && todayPage.realtime == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull(todayPage.realtime);
        assertEquals("易发", todayPage.binding.tvDescription.getText().toString());
        assertEquals(todayPage.realtime.getWindDirection(), todayPage.binding.tvWindDirection.getText().toString());
    }

    /** Nothing in the app starts it: fifteen tabs from yesterday; a tapped tab gets the indicator. */
    @Test
    public void fifteenDayDetailsShowATabPerDay() {
        // Built without an intent. Tab 0 is yesterday, so today is tab 1.
        DaysWeatherDetailsActivity activity = Robolectric.buildActivity(DaysWeatherDetailsActivity.class).setup().get();
        ActivityDaysWeatherDetailsBinding b = activity.binding;

        assertEquals(15, b.tabLayout.getTabCount());
        assertEquals("今天", text(b.tabLayout.getTabAt(1).getCustomView(), R.id.tv_day));
        TabLayout.Tab tab = b.tabLayout.getTabAt(3);
        // Selecting tab 3 must move both the indicator and the pager to index 3.
        tab.select();
        assertEquals(View.VISIBLE, tab.getCustomView().findViewById(R.id.tab_indicator).getVisibility());
        assertEquals(3, b.viewPager.getCurrentItem());
    }
}
