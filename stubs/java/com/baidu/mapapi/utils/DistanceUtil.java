// Stand-in for the Baidu map SDK's DistanceUtil: great-circle distance in metres via android.location.Location.
package com.baidu.mapapi.utils;

import android.location.Location;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    public static double getDistance(LatLng a, LatLng b) {
        float[] r = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, r);
        return r[0];
    }
}
