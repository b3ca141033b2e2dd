// Stand-in for the Baidu map SDK's MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(target, zoom);
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        // Keeps the current zoom, whereas the Baidu SDK zooms to fit the bounds.
        return new MapStatusUpdate(bounds.getCenter(), Float.NaN);
    }
}
