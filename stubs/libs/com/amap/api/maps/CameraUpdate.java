// Plain stand-in for com.amap.api.maps.CameraUpdate (AMap 3D map SDK): a camera move.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    CameraUpdate(CameraPosition position) {
    }
}
