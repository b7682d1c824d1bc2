// Stand-in for the Baidu search SDK's PoiResult (the SDK can't be had here). With no place found,
// getAllPoi() is null, status says so, and a city search names the cities that have the keyword.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    public enum Status { NO_ERROR, RESULT_NOT_FOUND }

    public final Status status;
    private final List<PoiInfo> allPoi;
    private final List<CityInfo> suggestCityList;

    PoiResult(List<PoiInfo> allPoi, List<CityInfo> suggestCityList) {
        this.status = allPoi.isEmpty() ? Status.RESULT_NOT_FOUND : Status.NO_ERROR;
        this.allPoi = allPoi.isEmpty() ? null : allPoi;
        this.suggestCityList = allPoi.isEmpty() ? suggestCityList : null;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    public List<CityInfo> getSuggestCityList() {
        return suggestCityList;
    }
}
