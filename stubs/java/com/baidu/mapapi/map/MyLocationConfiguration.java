// Stand-in for the Baidu map SDK's MyLocationConfiguration (how the location dot is drawn; nothing is drawn here).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
