/*
 * Opens AirQualityRankActivity against the backend started by Launch and checks that its list
 * shows the server's four places ordered from lowest to highest AQI, each with its level text.
 */
package com.solvetix.qing.ui.airquality;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import com.solvetix.qing.Launch;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AirQualityRankActivityTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // A Launch is made only for its backend server, which is stopped after every test.
        server = new Launch().server;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheRankingsPlacesInAqiOrder() throws Exception {
        // As AirQualityViewModel.loader starts it: an intent for the class, no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirQualityRankActivity.class);
        AirQualityRankActivity activity = Robolectric.buildActivity(AirQualityRankActivity.class, intent).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // Up to 500 rounds of a 10 ms sleep and a looper idle, about 5 s, give the load time to
        // deliver its four places; if it never does, the row check below fails with what was
        // shown.
        for (int i = 0; i < 500 && activity.rankList.size() != 4; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Measuring and laying out makes the RecyclerView create its row views, so they can be
        // read back as children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.tv_rank_site) + " " + text(list.getChildAt(i), R.id.tv_rank_aqi)
                    + " " + text(list.getChildAt(i), R.id.tv_rank_level));
        }
        // The AQI values rise row by row, 35, 41, 58, 96, with each row's level beside it.
        assertEquals(Arrays.asList("广州市 35 优", "上海市 41 优", "北京市 58 良", "哈尔滨市 96 良"), rows);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
