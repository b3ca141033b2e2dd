// Stand-in for the Baidu map SDK's CoordinateConverter: GCJ-02 (COMMON) to BD-09 by the public formula.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType { COMMON }

    private LatLng src;

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng p) {
        src = p;
        return this;
    }

    public LatLng convert() {
        if (src == null) return null;
        double x = src.longitude, y = src.latitude, k = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * k);
        double t = Math.atan2(y, x) + 0.000003 * Math.cos(x * k);
        return new LatLng(z * Math.sin(t) + 0.006, z * Math.cos(t) + 0.0065);
    }
}
