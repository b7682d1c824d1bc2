// Stand-in for the Baidu search SDK's PoiCitySearchOption (the SDK can't be had here).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** Places always come from the city; other cities with the keyword come as suggestions. */
    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        // Ignored here; the Baidu SDK's false admits other cities' places.
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
