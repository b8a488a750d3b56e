// Plain stand-in for com.amap.api.maps.model.MarkerOptions (AMap 3D map SDK): what a marker shows;
// nothing is drawn, so nothing is kept.
package com.amap.api.maps.model;

public class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions autoOverturnInfoWindow(boolean autoOverturn) {
        return this;
    }
}
