package com.pribelio.youziyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import com.pribelio.youziyou.utils.DBHelper;
import org.robolectric.util.ReflectionHelpers;

/** The host's part for tests and the start: the backend replacement, the main looper, screenshots. */
public final class Host {
    private static Backend backend;

    private Host() {
    }

    /**
     * Starts the backend replacement once per JVM and points the app's API setting at it; later
     * calls put its data back as the file holds it, so that each test starts from the same data.
     */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start();
            System.setProperty("api.base.url", backend.url());
        } else {
            backend.reset();
        }
        // A new process on a device starts without these process-wide singletons; the tests share
        // one JVM, so each test drops them: the database helper of an earlier test's application,
        // and ButterKnife's click switch, which stays off when a test ends right after a click.
        ReflectionHelpers.setStaticField(DBHelper.class, "dbHelper", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return backend;
    }

    /** Gives the device a GPS fix and the address its geocoder answers for it. */
    public static void locate(double latitude, double longitude, String country, String province, String city,
                              String district) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setCountryName(country);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setThoroughfare("长安街");
        address.setSubThoroughfare("1号");
        DeviceGeocoder.addresses.clear();
        DeviceGeocoder.addresses.add(address);
    }

    /** Beijing, Dongcheng: the fix most tests give the device. */
    public static void locateInBeijing() {
        locate(39.9163, 116.3972, "中国", "北京市", "北京市", "东城区");
    }

    /** Answers a pending permission request as a user tapping "allow" (or "deny"). */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return;
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the main looper (and waits for background work) until the condition holds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Idles the main looper for a while, so that answers on their way arrive. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Writes a PNG of the activity's window under target/screens and returns its file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
