// Stand-in for the Baidu map SDK's MarkerOptions.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType { none }

    private LatLng position;
    private BitmapDescriptor icon;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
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
        Marker m = new Marker(position, icon);
        m.extraInfo = extraInfo;
        return m;
    }
}
