/*
 * Opens the story tab of the main screen under Robolectric, using the backend that Host supplies.
 * It checks the type tabs, the stories each type's page lists, and the web routes that stories and
 * banners open. storyTab clicks the bottom bar and returns the StoreFragment. stories polls the
 * tab's child pages until the page with a given stt_id has a laid-out grid with the expected row
 * count. title reads one row's heading.
 */
package com.pribelio.youziyou.module.main.story;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.main.story.store_show.StoreShowFragment;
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

/** The story tab shows a tab per story type, each with the banners and its stories. */
@RunWith(RobolectricTestRunner.class)
public class StoryJobsTest {
    /**
     * Base of the web routes that story and banner clicks are expected to open.
     */
    private static final String WEB = "http://h5.example/#/";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.backend();
        // Clears the in-memory token so the first screen runs as a guest.
        Constant.Token = null;
    }

    private static StoreFragment storyTab(MainActivity main) {
        main.findViewById(R.id.iv_main_bottom_travel_note).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) return (StoreFragment) f;
        }
        // Fails the test if the bottom-bar click did not add a StoreFragment.
        throw new AssertionError("no story tab");
    }

    /** The (laid out) story grid of the type's page, once it holds the given number of stories. */
    private static RecyclerView stories(StoreFragment tab, String sttId, int count) {
        // A one-element array lets the lambda hand the found grid back out, because locals
        // captured by a lambda must be effectively final.
        RecyclerView[] grid = new RecyclerView[1];
        Host.waitFor("stories of type " + sttId, () -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // Pages without a view yet are skipped; the match is by the stt_id argument the
                // page was created with, so every child page with a view must carry arguments.
                if (f.getView() != null && sttId.equals(f.getArguments().getString("stt_id"))) {
                    grid[0] = f.getView().findViewById(R.id.sel_store_recycler);
                }
            }
            // getChildCount counts laid-out rows, so the wait covers layout as well as the arrival
            // of data.
            return grid[0] != null && grid[0].getChildCount() == count;
        });
        return grid[0];
    }

    private static String title(RecyclerView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.st_title)).getText().toString();
    }

    @Test
    public void typesBannersAndStoriesOpenTheirPages() {
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreFragment tab = storyTab(guest);
        Host.waitFor("the story types", () -> tab.tabs.getTabCount() == 4);
        assertEquals("美食", tab.tabs.getTabAt(1).getText().toString());
        // Type 1's page is read without selecting a tab, so it is the page shown first.
        RecyclerView walks = stories(tab, "1", 2);
        assertEquals("外滩的清晨", title(walks, 0));
        assertEquals("故宫的雪", title(walks, 1));
        walks.getChildAt(0).findViewById(R.id.card_view).performClick();
        // A guest's story click opens the welcome page instead of the story.
        assertEquals(WEB + "welcomePage", Host.started(guest).getStringExtra("URL"));

        UserBean.DataBean u = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER")
                .toBlocking().first().getData();
        SharedPreferencesHelper.setToken(app, u.getToken());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        StoreFragment story = storyTab(main);
        Host.waitFor("the story types", () -> story.tabs.getTabCount() == 4);
        // Selecting tab index 2 brings up the page whose stt_id is 3.
        story.tabs.getTabAt(2).select();
        RecyclerView nature = stories(story, "3", 2);
        assertEquals("西湖骑行一日", title(nature, 0));
        // The second story of type 3 opens its detail route with the story's id.
        nature.getChildAt(1).findViewById(R.id.card_view).performClick();
        assertEquals(WEB + "storyDetails?id=5", Host.started(main).getStringExtra("URL"));

        // The banner grid is in the same page layout as the story grid, so it is found through the
        // story grid's parent.
        RecyclerView banners = ((View) nature.getParent()).findViewById(R.id.sel_type_recycler);
        // At least two banners must be laid out before the second is clicked; it opens a route
        // keyed by a cyid value.
        Host.waitFor("the banners", () -> banners.getChildCount() > 1);
        banners.getChildAt(1).findViewById(R.id.card_view).performClick();
        assertEquals(WEB + "hotStory?cyid=510100", Host.started(main).getStringExtra("URL"));
    }
}
