/*
 * Drives the add-city screens under Robolectric against a backend started in-process. Every route
 * must end the same way: the picked city is saved at the head of the stored city list, posted on
 * the default EventBus, and its screen is finishing. setUp starts the backend, grants location
 * permissions and registers this instance, so onAddCity collects every EB_AddCity into posted.
 * tearDown undoes both, so each test starts with its own subscription. Each location test sets its
 * fix with locateAt before starting its screen.
 */
package com.solvetix.qing.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.EB_AddCity;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.databinding.ActivityAddCityBinding;
import com.solvetix.qing.databinding.ActivityAddCityBindingImpl;
import com.solvetix.qing.databinding.ActivityChooseCityBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.core.AppPrefs;
import com.solvetix.qing.Launch;
import server.BackendServer;

/** Adding a city: hot cities, locate me, province pick, search and the map picker, on the POI replacement. */
@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {

    private BackendServer server;
    private Application app;
    /**
     * Every EB_AddCity received since setUp, in arrival order; assertAdded reads only the last
     * one.
     */
    public final List<MyCityInfo> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Launch builds the backend the screens call; its server is kept so tearDown can stop it.
        server = new Launch().server;
        app = RuntimeEnvironment.getApplication();
        // Granted up front so location requests made by these screens are not refused for lack of
        // permission.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // Without this registration posted stays empty, and assertAdded throws on posted.get(-1).
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives a test, so an instance left registered would keep
        // collecting events during the next test.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onAddCity(EB_AddCity event) {
        posted.add(event.myCityInfo);
    }

    /**
     * Hands one GPS fix to the shadow LocationManager, stamped with the current time.
     */
    private void locateAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs the tasks the screen posted to the main thread while starting.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tap(AdapterView<?> grid, int position) {
        // The position doubles as the row id; the null view goes straight to the item click
        // listener.
        grid.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The row's view, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView has no view holders until it is measured and laid out. If the row falls
        // outside this fixed 1080x1920 frame, findViewHolderForAdapterPosition gives null and the
        // call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The city was saved first in the list, posted, and its screen closed. */
    private void assertAdded(Activity screen, String addressName) {
        // Index 0: the new city must come first in the stored list, not merely be present.
        assertEquals(addressName, AppPrefs.getMyCityList(app).get(0).getAddressName());
        assertEquals(addressName, posted.get(posted.size() - 1).getAddressName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hotCityIsAddedAndASecondTimeRefused() {
        AddCityActivity first = start(AddCityActivity.class, null);
        // Hot-grid position 1; position 0 is the locate-me cell, as the next test shows.
        tap(((ActivityAddCityBinding) first.binding).hotCityGrid, 1);
        assertAdded(first, "北京市");

        // A second screen picks the same city. AppPrefs already holds it, so a toast refuses the
        // add, the list keeps one entry and the screen stays open.
        AddCityActivity second = start(AddCityActivity.class, null);
        tap(((ActivityAddCityBinding) second.binding).hotCityGrid, 1);
        assertEquals("该地址已添加！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppPrefs.getMyCityList(app).size());
        assertFalse(second.isFinishing());
    }

    @Test
    public void locateMeAddsTheLocationCity() {
        locateAt(30.5386, 114.3655);
        AddCityActivity activity = start(AddCityActivity.class, null);
        // Cell 0 adds the place resolved for the simulated fix and flags it as the location city.
        tap(((ActivityAddCityBinding) activity.binding).hotCityGrid, 0);
        assertAdded(activity, "武汉大学");
        assertTrue(AppPrefs.getMyCityList(app).get(0).isLocation());
    }

    @Test
    public void provinceCityDistrictPickIsAdded() {
        AddCityActivity add = start(AddCityActivity.class, null);
        // Province cell 3 starts ChooseCityActivity; the intent it started is replayed to build
        // that screen.
        tap(((ActivityAddCityBinding) add.binding).provinceGrid, 3);
        ChooseCityActivity choose = start(ChooseCityActivity.class, shadowOf(add).getNextStartedActivity());
        RecyclerView list = ((ActivityChooseCityBinding) choose.binding).recyclerView;
        assertEquals("湖北省", ((ActivityChooseCityBinding) choose.binding).title.getText().toString());
        // The left cell of the first row opens its district grid. The row is laid out again before
        // the district tap so the grid is in place.
        row(list, 0).findViewById(R.id.city_left_cell).performClick();
        tap(row(list, 0).findViewById(R.id.gridView), 1);
        assertAdded(choose, "武汉市 江汉区");
        assertEquals(114.27, AppPrefs.getMyCityList(app).get(0).getLon(), 1e-6);
    }

    @Test
    public void searchInTheLocatedCityAddsATappedResult() {
        locateAt(39.9087, 116.3975);
        AddCityActivity add = start(AddCityActivity.class, null);
        ((ActivityAddCityBindingImpl) add.binding).mboundView1.performClick();
        SearchCityActivity search = start(SearchCityActivity.class, shadowOf(add).getNextStartedActivity());
        // An empty query must leave the results empty. Idling lets the work triggered by the text
        // change run.
        search.binding.etSearch.setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(0, search.resultAdapter.getItemCount());

        search.binding.etSearch.setText("大学");
        ShadowLooper.idleMainLooper();
        assertEquals(1, search.resultAdapter.getItemCount());
        // the subtitle and the saved city carry the place's district
        assertEquals("北京市·北京市·海淀区", ((TextView) row(search.binding.recyclerView, 0).findViewById(R.id.textRegion)).getText().toString());
        row(search.binding.recyclerView, 0).findViewById(R.id.tvPlaceName).performClick();
        assertAdded(search, "北京大学");
        assertEquals("海淀区", AppPrefs.getMyCityList(app).get(0).getDistrict());
    }

    @Test
    public void mapMoveListsNearbyPlacesAndATapAddsOne() {
        locateAt(39.9869, 116.3059);
        MapChooseAddressActivity map = start(MapChooseAddressActivity.class, null);
        assertEquals("北京大学", map.cityList.get(0).getAddressName());

        // Moving the map centre to a new point must list the places near it. Idling lets that list
        // reach the adapter.
        map.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(22.5333, 113.9360)));
        ShadowLooper.idleMainLooper();
        assertEquals(1, map.adapter.getItemCount());
        row(map.binding.searchResultView, 0).findViewById(R.id.textRegion).performClick();
        assertAdded(map, "深圳大学");
    }
}
