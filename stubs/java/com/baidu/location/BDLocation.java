// Stand-in for the Baidu location SDK's BDLocation: a platform fix, with its address from android.location.Geocoder when asked for.
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private final Location fix;
    private final android.location.Address addr;

    BDLocation(Location fix, android.location.Address addr) {
        this.fix = fix;
        this.addr = addr;
    }

    public double getLatitude() {
        return fix.getLatitude();
    }

    public double getLongitude() {
        return fix.getLongitude();
    }

    public float getRadius() {
        return fix.getAccuracy();
    }

    /**
     * Only 61 or 161 ever come back here, and any provider other than GPS counts as network. The
     * Baidu SDK also reports error types for failed fixes.
     */
    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public String getAddrStr() {
        return addr == null || addr.getAddressLine(0) == null ? "" : addr.getAddressLine(0);
    }

    public String getCity() {
        return addr == null || addr.getLocality() == null ? "" : addr.getLocality();
    }

    public Address getAddress() {
        String d = addr == null ? null : addr.getSubLocality() != null ? addr.getSubLocality() : addr.getSubAdminArea();
        return new Address(d == null ? "" : d);
    }
}
