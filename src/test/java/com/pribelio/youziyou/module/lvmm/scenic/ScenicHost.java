package com.pribelio.youziyou.module.lvmm.scenic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.lvmm.city.CityListActivity;
import com.pribelio.youziyou.module.lvmm.city.CityListFragment;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.DBHelper;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;


import java.time.Duration;

import backend.Backend;

/** What the scenic job tests share: clicks as a user makes them, the login, a larger backend data set. */
public final class ScenicHost {
    private ScenicHost() {
    }

    /**
     * Each test's start: the backend's data as the file holds it, the device in Beijing, and a
     * fresh DBHelper (it keeps its instance in a static field; each test has its own database).
     */
    public static Backend start() {
        // A debounced click on a view that leaves the window never re-arms ButterKnife's static flag.
        Host.locateInBeijing();
        return Host.backend();
    }

    /** Clicks and lets the main looper run, as ButterKnife's debounced listeners take one click per frame. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity of the given class; others started before it (permission requests too) are passed over. */
    public static Intent started(Activity from, Class<?> cls) {
        for (Intent intent = Host.started(from); intent != null; intent = Host.started(from)) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** Scrolls the list to the row at the position and returns its view on screen. */
    public static View row(ListView lv, int position) {
        lv.setSelection(position);
        for (int i = 0; i < 50 && lv.getFirstVisiblePosition() != position; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /**
     * Scrolls the list to its end until the view (in a footer) is on screen, as a user does before
     * tapping it: off screen it is detached, and ButterKnife's debounce would never re-arm.
     */
    public static void scrollTo(ListView lv, View view) {
        row(lv, lv.getCount() - lv.getFooterViewsCount() - 1); // footers take no selection
        if (!view.isAttachedToWindow()) throw new AssertionError("not scrolled into view: " + view);
    }

    private static void pickHotCity(CityListActivity cities, boolean domestic, String city) {
        GridView grid = null;
        for (Fragment f : cities.getSupportFragmentManager().getFragments()) {
            if (f instanceof CityListFragment && ((CityListFragment) f).isDomestic() == domestic) {
                grid = f.getView().findViewById(R.id.gv_header_hot_city);
            }
        }
        GridView hot = grid;
        Host.waitFor("hot cities", () -> hot.getAdapter().getCount() > 0);
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            if (city.equals(((LocationBeanDataBean) hot.getAdapter().getItem(i)).getName())) hot.performItemClick(null, i, i);
        }
        assertTrue(cities.isFinishing());
    }

    /** Runs the city picker the list started and hands its answer back, as Android does. */
    public static void chooseCity(Activity list, boolean domestic, String city) {
        Intent request = started(list, CityListActivity.class);
        assertEquals(1, request.getIntExtra("productType", 0));
        assertEquals(domestic, request.getBooleanExtra("isDomestic", !domestic));
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, request).setup().get();
        pickHotCity(cities, domestic, city);
        shadowOf(list).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the scenic detail with the extras a list row gives it and waits for its tickets. */
    public static ScenicDetailActivity detail(String id, String name) {
        Intent intent = new Intent().putExtra("id", id).putExtra("name", name).putExtra("placeId", "P" + id.substring(1));
        ScenicDetailActivity detail = Robolectric.buildActivity(ScenicDetailActivity.class, intent).setup().get();
        ExpandableListView tickets = detail.findViewById(R.id.elv);
        Host.waitFor("the tickets", () -> tickets.getExpandableListAdapter() != null);
        return detail;
    }

    /** Logs 10000000000 in at the backend and stores token and u_id as LoginActivity does. */
    public static void login(Context context) {
        UserBean user = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER").toBlocking().first();
        SharedPreferencesHelper.setStringValue(context, "u_id", user.getData().getU_id());
        SharedPreferencesHelper.setToken(context, user.getData().getToken());
    }

    /** The backend's scenic spots, live: changes last until its next reset. */
    private static JsonArray spots(Backend backend) {
        return ReflectionHelpers.<JsonObject>getField(backend, "data").getAsJsonArray("scenics");
    }

    private static JsonObject copy(JsonElement o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    /** The data file holds at most three spots a city; this adds copies (X1, X2, …) of its first so the city's list pages. */
    public static void addSpots(Backend backend, String city, int count) {
        JsonElement model = null;
        for (JsonElement spot : spots(backend)) if (model == null && city.equals(spot.getAsJsonObject().get("city").getAsString())) model = spot;
        for (int i = 1; i <= count; i++) {
            JsonObject spot = copy(model);
            spot.addProperty("productId", "X" + i);
            spot.addProperty("placeId", "XP" + i);
            spot.addProperty("scenicName", city + "景点" + i);
            spots(backend).add(spot);
        }
    }

    /** Gives the spot's first ticket type more standards, copies of its first. */
    public static void addStandards(Backend backend, String productId, int count) {
        for (JsonElement spot : spots(backend)) {
            if (!productId.equals(spot.getAsJsonObject().get("productId").getAsString())) continue;
            JsonArray standards = spot.getAsJsonObject().getAsJsonArray("tickets").get(0).getAsJsonObject().getAsJsonArray("standards");
            for (int n = 1; n <= count; n++) {
                JsonObject standard = copy(standards.get(0));
                standard.addProperty("standardName", "套票" + n);
                standards.add(standard);
            }
        }
    }
}
