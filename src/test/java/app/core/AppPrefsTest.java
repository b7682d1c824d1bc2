/*
 * Robolectric tests of AppPrefs' city storage, run against the application context. The first test
 * saves three cities, then a duplicate and a second location city, and checks the final order and
 * contents; the second stores a selected city, reads it back, then clears it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solvetix.qing.bean.MyCityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a MyCityInfo from a name, coordinates and location flag, and leaves every other field
     * as the constructor set it.
     */
    private static MyCityInfo city(String name, double lat, double lon, boolean location) {
        MyCityInfo city = new MyCityInfo();
        city.setAddressName(name);
        city.setLat(lat);
        city.setLon(lon);
        city.setLocation(location);
        return city;
    }

    @Test
    public void savedCitiesKeepTheListRules() {
        assertTrue(AppPrefs.saveMyCity(context, city("北京", 39.9, 116.4, false)));
        assertTrue(AppPrefs.saveMyCity(context, city("当前位置", 31.2, 121.5, true)));
        assertTrue(AppPrefs.saveMyCity(context, city("广州", 23.1, 113.3, false)));
        // Same coordinates as a saved city: refused, list unchanged.
        assertFalse(AppPrefs.saveMyCity(context, city("北京市", 39.9, 116.4, false)));
        // A new location city takes the old one's place instead of going first.
        assertTrue(AppPrefs.saveMyCity(context, city("新位置", 30.6, 104.1, true)));

        // Three entries remain because the duplicate was refused and the location city was
        // replaced rather than added. The order is the newest plain city first, the location city
        // kept in its slot, and the first city last.
        ArrayList<MyCityInfo> cities = AppPrefs.getMyCityList(context);
        assertEquals(3, cities.size());
        assertEquals("广州", cities.get(0).getAddressName());
        assertEquals("新位置", cities.get(1).getAddressName());
        assertTrue(cities.get(1).isLocation());
        assertEquals(104.1, cities.get(1).getLon(), 0);
        assertEquals("北京", cities.get(2).getAddressName());
    }

    @Test
    public void selectedCityRoundTrips() {
        AppPrefs.setSelectCity(context, city("上海", 31.2, 121.5, true));
        MyCityInfo selected = AppPrefs.getSelectCity(context);
        assertEquals("上海", selected.getAddressName());
        assertEquals(31.2, selected.getLat(), 0);
        assertTrue(selected.isLocation());

        // Saving null clears the selection, so the next read returns null.
        AppPrefs.setSelectCity(context, null);
        assertNull(AppPrefs.getSelectCity(context));
    }
}
