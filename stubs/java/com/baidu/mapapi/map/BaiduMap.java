// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays and map status; renders nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(null, 12f);
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration config) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListener = l;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) {
        statusListener = l;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    // A pan or zoom, by the app or the user: the new status goes to the change listener.
    public void setMapStatus(MapStatusUpdate update) {
        // The three change callbacks fire at once on the calling thread. animateMapStatus does the
        // same with no animation, unlike the Baidu SDK.
        status = update.apply(status);
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create();
        o.map = this;
        overlays.add(o);
        return o;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }

    // A tap on a marker.
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
