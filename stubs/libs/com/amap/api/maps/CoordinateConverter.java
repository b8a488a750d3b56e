// Plain stand-in for com.amap.api.maps.CoordinateConverter (AMap 3D map SDK): converts to GCJ-02.
// BAIDU (BD-09) uses the usual BD-09 -> GCJ-02 formula; GOOGLE is already GCJ-02 in China.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        BAIDU, GOOGLE
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private CoordType from;
    private LatLng coord;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        coord = latLng;
        return this;
    }

    public LatLng convert() {
        if (from != CoordType.BAIDU) return coord;
        double x = coord.longitude - 0.0065, y = coord.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
