// Stand-in for the Baidu map SDK's MapStatusUpdate: a new centre and/or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus apply(MapStatus s) {
        return new MapStatus(target != null ? target : s.target, Float.isNaN(zoom) ? s.zoom : zoom);
    }
}
