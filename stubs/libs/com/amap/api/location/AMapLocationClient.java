// Plain stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK): reports once,
// on the main looper, what the device's own services hold: the newest last known fix of
// android.location.LocationManager and its android.location.Geocoder address. Error code 12 when
// no location permission is granted, 13 when there is no fix.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.List;

/**
 * The option given to setLocationOption is stored but never read, so interval and once-location
 * settings have no effect, unlike AMap's client; each startLocation posts a single report and
 * nothing repeats.
 */
public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onLocationChanged(locate());
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation locate() {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return failure(ERROR_NO_PERMISSION);
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : lm.getAllProviders()) {
            Location l;
            try {
                l = lm.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                continue;
            }
            if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
        }
        if (newest == null) return failure(ERROR_NO_FIX);
        AMapLocation result = new AMapLocation(newest);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.country = orEmpty(a.getCountryName());
                    result.province = orEmpty(a.getAdminArea());
                    result.city = orEmpty(a.getLocality());
                    result.district = orEmpty(a.getSubLocality());
                    result.street = orEmpty(a.getThoroughfare());
                    result.streetNum = orEmpty(a.getSubThoroughfare());
                }
            } catch (IOException e) {
                // No address: the fix is reported with empty address parts.
            }
        }
        return result;
    }

    private static AMapLocation failure(int errorCode) {
        AMapLocation result = new AMapLocation(new Location("lbs"));
        result.errorCode = errorCode;
        return result;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
