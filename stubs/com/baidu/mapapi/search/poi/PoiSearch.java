// Replacement for the Baidu POI search service (it can't be had here): searches the place list
// of com/baidu/mapapi/search/places.txt and answers on the main thread, as the service would.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.PlaceList;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** The city's places whose name or address holds the keyword, in list order. */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PlaceList.Place> found = new ArrayList<>();
        List<CityInfo> otherCities = new ArrayList<>();
        List<String> otherNames = new ArrayList<>();
        // Unlike the Baidu service, which searches its own online data, this stub matches only the
        // entries of the bundled place list and never returns province-level (level 0) entries.
        for (PlaceList.Place place : PlaceList.PLACES) {
            if (place.level == 0 || !place.matches(option.keyword)) {
                continue;
            }
            if (PlaceList.sameCity(place.city, option.city)) {
                found.add(place);
            } else if (!otherNames.contains(place.city)) {
                otherNames.add(place.city);
                otherCities.add(new CityInfo(place.city));
            }
        }
        answer(found, option.pageNum, option.pageCapacity, otherCities);
        return true;
    }

    /** Places within the radius that match any $-separated keyword, nearest first. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PlaceList.Place> found = new ArrayList<>();
        for (PlaceList.Place place : PlaceList.PLACES) {
            if (place.level == 0 || PlaceList.distance(place.location, option.location) > option.radius) {
                continue;
            }
            for (String keyword : option.keyword.split("\\$")) {
                if (!keyword.isEmpty() && place.matches(keyword)) {
                    found.add(place);
                    break;
                }
            }
        }
        found.sort(Comparator.comparingDouble(place -> PlaceList.distance(place.location, option.location)));
        answer(found, option.pageNum, option.pageCapacity, null);
        return true;
    }

    private void answer(List<PlaceList.Place> found, int pageNum, int pageCapacity, List<CityInfo> suggestCities) {
        List<PoiInfo> page = new ArrayList<>();
        for (int i = pageNum * pageCapacity; i < found.size() && i < (pageNum + 1) * pageCapacity; i++) {
            page.add(new PoiInfo(found.get(i)));
        }
        PoiResult result = new PoiResult(page, suggestCities);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
