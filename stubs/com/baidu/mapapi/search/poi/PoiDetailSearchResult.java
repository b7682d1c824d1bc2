// Stand-in for the Baidu search SDK's PoiDetailSearchResult (the SDK can't be had here): a type only, never sent.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
