// Plain stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK): a marker on a map that is
// not drawn.
package com.amap.api.maps.model;

public class Marker {
    public Marker(MarkerOptions options) {
    }

    public void showInfoWindow() {
    }
}
