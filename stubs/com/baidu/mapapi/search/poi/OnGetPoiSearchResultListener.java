// Stand-in for the Baidu search SDK's result listener (the SDK can't be had here); PoiSearch
// calls onGetPoiResult on the main thread and never the detail or indoor results.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
