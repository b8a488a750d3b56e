/*
 * Tests ScenicSearchHistoryActivity as reached from the scenic list's keyword box: keyword search,
 * hot spots, the saved history, and a city change made while searching. setUp opens the list.
 * openSearch returns the Intent the list started, and search() builds the search screen from it
 * and waits for its hot spots. Results travel back by hand, as answer() forwards the search
 * screen's result code and Intent to the list with receiveResult. The history is kept through
 * DBHelper and checked there directly.
 */
package com.pribelio.youziyou.module.lvmm.scenic.search;

import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.click;
import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.started;
import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.SimpleScenicBean;
import com.pribelio.youziyou.module.lvmm.scenic.ScenicHost;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;
import com.pribelio.youziyou.module.lvmm.scenic.list.ScenicListActivity;
import com.pribelio.youziyou.utils.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Keyword search from the scenic list, with hot spots and the search history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScenicSearchJobsTest {
    private ScenicListActivity list;
    private ListView rows;

    @Before
    public void setUp() {
        ScenicHost.start();
        list = Robolectric.buildActivity(ScenicListActivity.class).setup().get();
        rows = list.findViewById(R.id.lv);
        // Every test starts after the list's first load, so the adapter is never null in first().
        Host.waitFor("the scenic list", () -> rows.getAdapter() != null);
    }

    private String first() {
        return ((SimpleScenicBean) rows.getAdapter().getItem(0)).getProductName();
    }

    /** Taps the list's keyword box and opens the search screen as Android would. */
    private Intent openSearch() {
        click(list.findViewById(R.id.tv_title_scenic_keyword));
        return started(list, ScenicSearchHistoryActivity.class);
    }

    private static ScenicSearchHistoryActivity search(Intent request) {
        ScenicSearchHistoryActivity search = Robolectric.buildActivity(ScenicSearchHistoryActivity.class, request).setup().get();
        // The hot-spot grid fills after setup(), so a search screen is returned only once it has
        // entries.
        Host.waitFor("hot spots", () -> search.gvKeyWord.getAdapter().getCount() > 0);
        return search;
    }

    private void answer(Intent request, Activity search) {
        // The search screen must already be finishing. Only then is its result forwarded to the
        // list.
        assertTrue(search.isFinishing());
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Search " 长城 " from the list, which then shows the match; the keyword comes back from the history. */
    @Test
    public void searchAndPickFromHistory() {
        Intent request = openSearch();
        ScenicSearchHistoryActivity search = search(request);
        assertEquals(3, search.gvKeyWord.getAdapter().getCount());
        assertEquals(View.GONE, search.lvSearchHistory.getVisibility());
        ((EditText) search.findViewById(R.id.et_title_scenic_keyword)).setText(" 长城 ");
        click(search.findViewById(R.id.tv_title_search));
        assertEquals(300, shadowOf(search).getResultCode());
        answer(request, search);
        // The list reloads with the keyword and shows 八达岭长城 first in a count of 2.
        Host.waitFor("the match", () -> rows.getAdapter().getCount() == 2 && "八达岭长城".equals(first()));
        assertEquals("长城", text(list, R.id.tv_title_scenic_keyword));

        request = openSearch();
        // Reopening the search passes the list's current keyword, which prefills the search box.
        assertEquals("长城", request.getStringExtra("keyword"));
        ScenicSearchHistoryActivity again = search(request);
        assertEquals("长城", text(again, R.id.et_title_scenic_keyword));
        ListView history = again.lvSearchHistory;
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("长城", history.getAdapter().getItem(0));
        // Tapping a history entry sets it as the result keyword without any typing.
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertEquals("长城", shadowOf(again).getResultIntent().getStringExtra("keyword"));
    }

    /** A blank search clears the keyword and saves nothing; a hot spot opens its detail; the history clears. */
    @Test
    public void blankSearchHotSpotAndClearHistory() {
        // One saved entry exists before the screen opens.
        DBHelper.getInstance(list).saveSearchHistory("故宫", 1);
        Intent request = openSearch();
        ScenicSearchHistoryActivity search = search(request);
        // The history adapter has one item more than the saved entries, so one saved entry gives a
        // count of 2.
        assertEquals(1, search.lvSearchHistory.getAdapter().getCount() - 1);

        // Tapping the first hot spot opens its detail with S101 and P101.
        search.gvKeyWord.performItemClick(null, 0, 0);
        Intent detail = started(search, ScenicDetailActivity.class);
        assertEquals("S101", detail.getStringExtra("id"));
        assertEquals("P101", detail.getStringExtra("placeId"));

        // Clearing hides the history list and empties the stored history.
        click(search.findViewById(R.id.layout_footer_clear));
        assertEquals(View.GONE, search.lvSearchHistory.getVisibility());
        assertEquals(Collections.emptyList(), DBHelper.getInstance(list).getSearchHistory(1));

        ((EditText) search.findViewById(R.id.et_title_scenic_keyword)).setText("   ");
        // A keyword of spaces still returns result code 300, but with an empty keyword and nothing
        // saved.
        click(search.findViewById(R.id.tv_title_search));
        assertEquals(300, shadowOf(search).getResultCode());
        assertEquals("", shadowOf(search).getResultIntent().getStringExtra("keyword"));
        assertEquals(Collections.emptyList(), DBHelper.getInstance(list).getSearchHistory(1));
    }

    /** Another city picked on the search screen reloads its hot spots, and the list follows it when left without a keyword. */
    @Test
    public void cityChangedWhileSearching() {
        Intent request = openSearch();
        ScenicSearchHistoryActivity search = search(request);
        click(search.findViewById(R.id.tv_title_scenic_city));
        ScenicHost.chooseCity(search, true, "上海");
        // Choosing 上海 on the search screen reloads its hot spots down to Shanghai's single spot.
        Host.waitFor("Shanghai's hot spots", () -> search.gvKeyWord.getAdapter().getCount() == 1);
        assertEquals("东方明珠广播电视塔", ((SimpleScenicBean) search.gvKeyWord.getAdapter().getItem(0)).getProductName());
        assertEquals("上海", text(search, R.id.tv_title_scenic_city));

        // Leaving with a cancelled result and no data still moves the list to 上海. The city choice
        // reaches the list without any result Intent.
        shadowOf(list).receiveResult(request, Activity.RESULT_CANCELED, null);
        Host.waitFor("Shanghai's spots", () -> "东方明珠广播电视塔".equals(first()));
        assertEquals("上海", text(list, R.id.tv_title_scenic_city));
    }
}
