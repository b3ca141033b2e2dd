// Stand-in for the Baidu map SDK's MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType { none }

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        // The icon is dropped here, as nothing is drawn.
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    @Override
    Overlay create() {
        return new Marker(position);
    }
}
