// Stand-in for the Baidu map SDK's PoiSearch (created and destroyed by the app, never queried).
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void destroy() {
    }
}
