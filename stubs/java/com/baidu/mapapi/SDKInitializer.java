// Stand-in for the Baidu map SDK initializer: keeps the app context and the platform Geocoder the stand-ins share.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;

public class SDKInitializer {
    private static Context context;
    private static Context geoContext;
    private static Geocoder geocoder;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized Geocoder getGeocoder(Context c) {
        Context app = c.getApplicationContext();
        if (geocoder == null || geoContext != app) {
            geocoder = new Geocoder(app);
            geoContext = app;
        }
        return geocoder;
    }

    // First platform address for the point, or null when the Geocoder has none.
    public static Address lookup(Context c, double lat, double lng) {
        if (c == null || !Geocoder.isPresent()) return null;
        try {
            List<Address> l = getGeocoder(c).getFromLocation(lat, lng, 1);
            return l == null || l.isEmpty() ? null : l.get(0);
        } catch (Exception e) {
            return null;
        }
    }
}
