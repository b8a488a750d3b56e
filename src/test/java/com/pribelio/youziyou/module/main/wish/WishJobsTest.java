/*
 * Opens the wish tab of the main screen under Robolectric, using the backend that Host supplies.
 * As a guest the list is empty and the add button leads to the welcome page. After a login two
 * wish lists appear. openWishTab clicks the bottom bar and returns the WishFragment. Card clicks
 * and the add button each start the web screen, and the test reads the route from its URL extra.
 */
package com.pribelio.youziyou.module.main.wish;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wish tab lists the user's wish lists, opens one and creates one. */
@RunWith(RobolectricTestRunner.class)
public class WishJobsTest {
    /**
     * Base of the web routes that the wish tab opens.
     */
    private static final String WEB = "http://a.travel.example/#/";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.backend();
        Constant.Token = null;
    }

    private WishFragment openWishTab(MainActivity main) {
        main.findViewById(R.id.iv_main_bottom_collection).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WishFragment) return (WishFragment) f;
        }
        // Fails the test if the bottom-bar click did not add a WishFragment.
        throw new AssertionError("no wish tab");
    }

    @Test
    public void listOpenAndCreateWishLists() {
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        WishFragment empty = openWishTab(guest);
        // A guest has nothing to wait for, so pending work is only allowed to finish before the
        // empty state is checked.
        Host.settle();
        // With no lists the background placeholder stays visible and the adapter holds no items.
        assertEquals(View.VISIBLE, empty.background.getVisibility());
        assertEquals(0, empty.recycler.getAdapter().getItemCount());
        empty.rightAddImage.performClick();
        assertEquals(WEB + "welcomePage", Host.started(guest).getStringExtra("URL"));

        UserBean.DataBean u = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER")
                .toBlocking().first().getData();
        SharedPreferencesHelper.setToken(app, u.getToken());
        // Token and u_id are stored before the screen is built, so the new screen starts logged
        // in.
        SharedPreferencesHelper.setStringValue(app, "u_id", u.getU_id());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        WishFragment wish = openWishTab(main);
        // Waits for two laid-out rows; once lists exist, the placeholder is hidden.
        Host.waitFor("the wish lists", () -> wish.recycler.getChildCount() == 2);
        assertEquals(View.GONE, wish.background.getVisibility());
        View second = wish.recycler.getChildAt(1);
        assertEquals("想住的北京", ((TextView) second.findViewById(R.id.wl_title)).getText().toString());
        // wl_num shows the count for the second list, which is 1 here.
        assertEquals("1", ((TextView) second.findViewById(R.id.wl_num)).getText().toString());

        second.findViewById(R.id.card_view).performClick();
        // Each card opens the detail route with its own wl_id, so the second card gives 2 and the
        // first gives 1.
        assertEquals(WEB + "fenleixiangxi?wl_id=2", Host.started(main).getStringExtra("URL"));
        wish.recycler.getChildAt(0).findViewById(R.id.card_view).performClick();
        assertEquals(WEB + "fenleixiangxi?wl_id=1", Host.started(main).getStringExtra("URL"));
        wish.rightAddImage.performClick();
        // Once logged in, the add button opens the create route instead of the welcome page.
        assertEquals(WEB + "creatCate", Host.started(main).getStringExtra("URL"));
    }
}
