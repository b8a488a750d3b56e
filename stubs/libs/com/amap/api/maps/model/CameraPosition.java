// Plain stand-in for com.amap.api.maps.model.CameraPosition (AMap 3D map SDK): a camera position for
// a map that is not drawn.
package com.amap.api.maps.model;

public class CameraPosition {
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    }
}
