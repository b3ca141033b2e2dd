// Stand-in for the Baidu location SDK's LocationClient: fixes come from android.location.LocationManager, on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener platform = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener l) {
        listeners.add(l);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void start() {
        if (started) return;
        started = true;
        LocationManager lm = manager();
        for (String p : lm.getAllProviders()) {
            if (LocationManager.PASSIVE_PROVIDER.equals(p)) continue;
            try {
                // A scan span of 0, the default here, asks the platform for every update. The
                // Baidu SDK instead locates only once when the span is under 1000 ms.
                lm.requestLocationUpdates(p, option.scanSpan, 0, platform, Looper.getMainLooper());
            } catch (RuntimeException e) { // no permission or no such provider
            }
        }
        requestLocation();
    }

    // Hands on the newest fix the platform already has.
    public void requestLocation() {
        if (!started) return;
        Location best = null;
        LocationManager lm = manager();
        for (String p : lm.getAllProviders()) {
            try {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (RuntimeException e) {
            }
        }
        // With no last known fix the listeners hear nothing. The Baidu SDK instead delivers a
        // location carrying a failure type.
        if (best != null) {
            final Location fix = best;
            new Handler(Looper.getMainLooper()).post(() -> deliver(fix));
        }
    }

    public void stop() {
        started = false;
        manager().removeUpdates(platform);
    }

    private void deliver(Location fix) {
        if (!started) return;
        BDLocation b = new BDLocation(fix, option.needAddress
                ? SDKInitializer.lookup(context, fix.getLatitude(), fix.getLongitude()) : null);
        for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(b);
    }
}
