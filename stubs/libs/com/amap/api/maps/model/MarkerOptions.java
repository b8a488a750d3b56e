// Plain stand-in for com.amap.api.maps.model.MarkerOptions (AMap 3D map SDK): what a marker shows.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;
    boolean autoOverturnInfoWindow;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions autoOverturnInfoWindow(boolean autoOverturn) {
        autoOverturnInfoWindow = autoOverturn;
        return this;
    }
}
