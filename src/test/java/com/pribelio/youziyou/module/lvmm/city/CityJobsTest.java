/*
 * Exercises the city picker as the hotel home opens it. Each picker is started from the hotel
 * home's location view, granted or denied location permission, and its result is fed back to the
 * same hotel home, whose location text is then read. The hotel activity and the captured picker
 * intent live in fields, so successive openPicker and back calls in one test share them. The tests
 * cover the hot-city, my-location, A–Z and search parts of the domestic tab, the pick history kept
 * through DBHelper, an unmatched search, and a denied permission.
 */
package com.pribelio.youziyou.module.lvmm.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.LocalLocationBean;
import com.pribelio.youziyou.module.lvmm.hotel.main.HotelMainActivity;
import com.pribelio.youziyou.module.splash.SplashActivity;
import com.pribelio.youziyou.utils.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The city picker, opened by the hotel home for its destination. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class CityJobsTest {
    /**
     * JUnit makes a new instance per test, so this starts null in each test and is then reused by
     * every openPicker call in it.
     */
    private HotelMainActivity hotel;
    /**
     * Holds the request-code-2 intent that opened the picker; back() needs it to route the result
     * to the hotel screen.
     */
    private Intent pick;

    @Before
    public void setUp() {
        Host.backend();
        // The my-location assertions below expect a Beijing, Dongcheng address, matching the
        // location set here.
        Host.locateInBeijing();
        // an earlier test's debounced click may have left clicks off
    }

    /** Opens the picker from the hotel home's destination, as a user taps it. */
    private CityListActivity openPicker() {
        // Only the first call builds the hotel screen; later calls reuse it so every pick in a
        // test returns to one activity.
        if (hotel == null) hotel = Robolectric.buildActivity(HotelMainActivity.class).setup().get();
        hotel.findViewById(R.id.tv_location).performClick();
        Host.settle();
        // Drains every started-for-result intent and keeps only request code 2. If none has code
        // 2, pick keeps the intent from an earlier call, since it is never reset.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(hotel).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode == 2) pick = r.intent; // the others are the pickers' permission requests
        }
        CityListActivity city = Robolectric.buildActivity(CityListActivity.class, pick).setup().get();
        // Granting the permission lets the picker fill its my-location header;
        // deniedLocationHidesMyLocation covers the opposite answer.
        Host.answerPermissions(city, true);
        Host.settle();
        return city;
    }

    /** Hands the picker's result back to the hotel home and returns the destination it shows. */
    private String back(CityListActivity city) {
        assertTrue(city.isFinishing());
        // The picker reports a pick with result code 200, not Activity.RESULT_OK.
        assertEquals(200, shadowOf(city).getResultCode());
        shadowOf(hotel).receiveResult(pick, 200, shadowOf(city).getResultIntent());
        return ((TextView) hotel.findViewById(R.id.tv_location)).getText().toString();
    }

    private static View tab(CityListActivity city, boolean domestic) {
        // The tab is found by isDomestic rather than by order. Every fragment is cast to
        // CityListFragment, so a fragment of another type here would throw ClassCastException.
        for (Fragment f : city.getSupportFragmentManager().getFragments()) {
            if (((CityListFragment) f).isDomestic() == domestic) return f.getView();
        }
        throw new AssertionError("no tab");
    }

    private static void tapGrid(View tab, int gridId, int position) {
        AdapterView<?> grid = tab.findViewById(gridId);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void pickerReturnsTheSearchedCityToHotelHome() {
        // The splash runs first so the cities are stored before the picker reads them. The loop
        // then drains what the splash started, its permission request and next screen, so none of
        // it remains queued on the splash.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Host.answerPermissions(splash, true);
        Host.waitFor("the splash to store the cities", splash::isFinishing);
        while (Host.started(splash) != null || shadowOf(splash).getNextStartedActivityForResult() != null) {
            continue; // its permission request and next screen
        }

        CityListActivity city = openPicker();
        View domestic = tab(city, true);
        // Five hot cities, and the header shows the full street address of the current location.
        assertEquals(5, ((AdapterView<?>) domestic.findViewById(R.id.gv_header_hot_city)).getAdapter().getCount());
        assertEquals("北京市东城区长安街1号", ((TextView) domestic.findViewById(R.id.tv_header_my_location)).getText().toString());
        // All cities, grouped by initial in A–Z order.
        ExpandableListAdapter all = ((ExpandableListView) domestic.findViewById(R.id.lv_all_location)).getExpandableListAdapter();
        // Joining each group's first letter checks both which initials exist and their order in
        // one comparison.
        String initials = "";
        for (int g = 0; g < all.getGroupCount(); g++) initials += ((LocalLocationBean) all.getGroup(g)).getFirstLetter();
        assertEquals("BCDGHJLPSTXY", initials);

        city.findViewById(R.id.tv_title_search).performClick();
        // A search with empty input only toasts a prompt to enter a city or station name.
        assertEquals("请输入城市或车站名称", ShadowToast.getTextOfLatestToast());

        TextView input = city.findViewById(R.id.et_title_city_input);
        input.setText("朝阳");
        // The keyboard's search action runs the same search as the title button, and one match is
        // expected for this district name.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = domestic.findViewById(R.id.lv_location_search_result);
        assertEquals(1, found.getAdapter().getCount());
        shadowOf(found).performItemClick(0);
        // The returned text puts the district first, then a full-width comma, then the city.
        assertEquals("朝阳区，北京", back(city));
    }

    @Test
    public void myLocationHistoryClearAndNoMatch() {
        CityListActivity city = openPicker();
        tab(city, true).findViewById(R.id.layout_header_my_location).performClick();
        // Picking my location returns only its district and city, not the street address shown in
        // the header.
        assertEquals("东城区，北京", back(city));

        // The pick is remembered and can be picked again from the history.
        city = openPicker();
        View domestic = tab(city, true);
        assertEquals(View.VISIBLE, domestic.findViewById(R.id.layout_header_history).getVisibility());
        tapGrid(domestic, R.id.gv_header_city_history, 0);
        assertEquals("东城区，北京", back(city));
        // The same place was picked twice, yet one history entry remains, so a repeated pick does
        // not add a duplicate.
        assertEquals(1, DBHelper.getInstance(RuntimeEnvironment.getApplication()).getLocationHistory(0, true).size());

        city = openPicker();
        domestic = tab(city, true);
        domestic.findViewById(R.id.layout_header_clear_history).performClick();
        // Clearing both hides the history block and empties the stored history.
        assertEquals(View.GONE, domestic.findViewById(R.id.layout_header_history).getVisibility());
        assertEquals(0, DBHelper.getInstance(RuntimeEnvironment.getApplication()).getLocationHistory(0, true).size());

        TextView input = city.findViewById(R.id.et_title_city_input);
        input.setText("火星");
        city.findViewById(R.id.tv_title_search).performClick();
        // An unmatched name shows the no-result layout, and the picker stays open.
        assertEquals(View.VISIBLE, domestic.findViewById(R.id.layout_none_search_result).getVisibility());
        assertTrue(!city.isFinishing());
    }

    @Test
    public void deniedLocationHidesMyLocation() {
        hotel = Robolectric.buildActivity(HotelMainActivity.class).setup().get();
        hotel.findViewById(R.id.tv_location).performClick();
        // Here the picker is built from the next intent the hotel started, without filtering by
        // request code as openPicker does.
        CityListActivity city = Robolectric.buildActivity(CityListActivity.class, Host.started(hotel)).setup().get();
        Host.answerPermissions(city, false);
        Host.settle();
        // Denying the permission hides the whole location header, not just its text.
        assertEquals(View.GONE, tab(city, true).findViewById(R.id.layout_header_location).getVisibility());
    }
}
