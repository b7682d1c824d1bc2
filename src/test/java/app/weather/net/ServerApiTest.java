/*
 * Each test starts the backend replacement through Launch, issues a ServerApi request with a
 * callback, and blocks in await until that callback fires. await pumps the Robolectric main looper
 * between short queue polls, because replies are delivered there. The tests cover weather, login,
 * user, location and config calls, plus failure by error code and by an unreachable server.
 */
package app.weather.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvetix.qing.bean.LoginInfo;
import com.solvetix.qing.bean.MyAppServerConfigInfo;
import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.bean.ServerLocationInfo;
import com.solvetix.qing.bean.UserInfo;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import app.net.request.ResponseCallback;
import common.util.JsonUtils;
import com.solvetix.qing.Launch;
import server.BackendServer;

/** Every server call as the app makes it, against the backend replacement started in-process. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Launch's constructor starts the server, sets qing.baseUrl to its address and resets both
        // API clients before any request is made.
        server = new Launch().server;
    }

    @After
    public void stopServer() {
        // Stopped after every test so the next test's Launch starts its own server.
        server.stop();
    }

    /** Runs the request and waits for its callback: {result} on success, {code, message} on failure. */
    private static Object[] await(Consumer<ResponseCallback> request) throws InterruptedException {
        // The loop below polls this queue for at most 10 ms at a time.
        BlockingQueue<Object[]> replies = new LinkedBlockingQueue<>();
        request.accept(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                replies.add(new Object[]{result});
            }

            @Override
            public void onFailure(String code, String msg, String err) {
                // err is dropped, so a failure reply holds only the code and the message.
                replies.add(new Object[]{code, msg});
            }
        });
        // Runs up to 1000 rounds of idling the main looper and polling for 10 ms, roughly ten
        // seconds or more, before failing with "no reply".
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            Object[] reply = replies.poll(10, TimeUnit.MILLISECONDS);
            if (reply != null) {
                return reply;
            }
        }
        throw new AssertionError("no reply");
    }

    @Test
    public void realtimeIsTheNearestPlaces() throws Exception {
        // Index 0 holds the result only on success; a failure reply puts the code string there,
        // and the cast then throws ClassCastException.
        RealtimeResultData data = (RealtimeResultData) await(cb -> ServerApi.getRealtimeWeather(121.46, 31.22, cb))[0];
        assertEquals(41, data.getRealtime().getAirAqi());
        assertTrue(data.getAlertList().get(0).getTitle().startsWith("上海"));
    }

    @Test
    public void dailyStartsYesterdayAndIsCachedForASecondCall() throws Exception {
        JSONArray days = (JSONArray) await(cb -> ServerApi.getFifteenDaysWeather(116.39, 39.91, cb))[0];
        assertEquals(LocalDate.now().minusDays(1).toString(), days.getJSONObject(0).getString("date"));
        // Yesterday plus fifteen days gives 16 entries.
        assertEquals(16, days.length());
        // The repeated request must return the same JSON while the server counts one hit on
        // caiyun/daily, so the second answer came without reaching the server.
        Object[] again = await(cb -> ServerApi.getFifteenDaysWeather(116.39, 39.91, cb));
        assertEquals(days.toString(), again[0].toString());
        assertEquals(1, server.hits.get("caiyun/daily").get());
    }

    @Test
    public void hourlyGivesTheRequestedCountFromThisHour() throws Exception {
        JSONArray hours = (JSONArray) await(cb -> ServerApi.getManyHoursWeather(113.26, 23.13, 5, cb))[0];
        assertEquals(5, hours.length());
        // The first entry is the current hour with its minutes shown as 00.
        assertEquals(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00")),
                hours.getJSONObject(0).getString("dateTime"));
    }

    @Test
    public void loginThenUserInfo() throws Exception {
        // loginWx returns a raw JSON string that JsonUtils parses here. Its userId feeds
        // fetchUserInfo, so the two calls must run in this order.
        LoginInfo login = JsonUtils.fromJson((String) await(ServerApi::loginWx)[0], LoginInfo.class);
        UserInfo user = (UserInfo) await(cb -> ServerApi.enqueueParsed(
                WeatherApiClient.api().fetchUserInfo(login.getUserId()), cb, UserInfo.class))[0];
        assertEquals(login.getUserId(), user.getUserId());
        assertEquals("0", user.getMemberStatus());
    }

    @Test
    public void locationIsThisMachines() throws Exception {
        ServerLocationInfo location = (ServerLocationInfo) await(cb -> ServerApi.enqueueParsed(
                WeatherApiClient.api().fetchLocationInfo(), cb, ServerLocationInfo.class))[0];
        assertEquals("北京市", location.getCity());
        assertEquals(39.9042, location.getLat(), 1e-6);
    }

    @Test
    public void configSwitch() throws Exception {
        MyAppServerConfigInfo config = (MyAppServerConfigInfo) await(cb -> ServerApi.enqueueParsed(
                WeatherApiClient.api().fetchSwitch(2), cb, MyAppServerConfigInfo.class))[0];
        assertEquals("400-000-0000", config.getPhoneNumber());
    }

    @Test
    public void aCodeOtherThan100ReachesOnFailureWithTheMessage() throws Exception {
        // An unknown user id makes the server answer code 102, and enqueueParsed hands that code
        // and the server's message to onFailure instead of parsing.
        Object[] reply = await(cb -> ServerApi.enqueueParsed(
                WeatherApiClient.api().fetchUserInfo("nobody"), cb, UserInfo.class));
        assertEquals("102", reply[0]);
        assertEquals("用户不存在: nobody", reply[1]);
    }

    @Test
    public void noServerListeningReachesOnFailureMinus3() throws Exception {
        server.stop();
        // With the server stopped the connection fails, and ServerApi reports code -3.
        assertEquals("-3", await(cb -> ServerApi.getRealtimeWeather(121.46, 31.22, cb))[0]);
    }
}
