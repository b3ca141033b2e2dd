// Stand-in for the Baidu map SDK's GeoCoder: reverse geocoding through android.location.Geocoder, result on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) {
        listener = l;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng p = option.location;
        // The platform lookup runs on the caller's thread and only the callback is posted, whereas
        // the Baidu SDK searches in the background.
        Address a = p == null ? null : SDKInitializer.lookup(SDKInitializer.getContext(), p.latitude, p.longitude);
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult(a == null ? null : a.getAddressLine(0));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
