/*
 * Opens 故宫's detail, follows its all-notices link to ScenicNoticeActivity, and checks both
 * ViewPager pages: the notice list first, and after the introduction tab is tapped, the
 * introduction list whose image opens the gallery. page() finds a page by the title of its first
 * entry, not by position. With no setUp, the test calls ScenicHost.start itself.
 */
package com.pribelio.youziyou.module.lvmm.scenic.notice;

import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.click;
import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.started;
import static com.pribelio.youziyou.module.lvmm.scenic.ScenicHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.NoticeAndIntroductionDataBean;
import com.pribelio.youziyou.module.img.GalleryActivity;
import com.pribelio.youziyou.module.lvmm.scenic.ScenicHost;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The booking notice and introduction pages the scenic detail opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScenicNoticeJobsTest {

    /** The page's list whose first entry has the given title. */
    private static ListView page(ScenicNoticeActivity notice, String firstTitle) {
        // The pager's children are only the pages it has created. For this reason the introduction
        // page is searched for after switching tabs and settling.
        for (int i = 0; i < notice.viewPager.getChildCount(); i++) {
            ListView page = (ListView) notice.viewPager.getChildAt(i);
            // getItem(0) requires every searched page to have at least one entry.
            if (firstTitle.equals(((NoticeAndIntroductionDataBean) page.getAdapter().getItem(0)).getTitle())) return page;
        }
        // Fails the test, naming the title that no page starts with.
        throw new AssertionError("no page starting with " + firstTitle);
    }

    /** 故宫's notices, then its introduction, whose image opens the gallery at that image. */
    @Test
    public void noticeAndIntroductionWithImages() {
        ScenicHost.start();
        ScenicDetailActivity detail = ScenicHost.detail("S101", "故宫博物院");
        View allNotices = detail.findViewById(R.id.tv_all_scenic_notice);
        // The detail's ticket list is found by id and used as a ListView, since ExpandableListView
        // extends ListView.
        ScenicHost.scrollTo((ListView) detail.findViewById(R.id.elv), allNotices);
        click(allNotices);
        ScenicNoticeActivity notice = Robolectric.buildActivity(ScenicNoticeActivity.class, started(detail, ScenicNoticeActivity.class)).setup().get();
        assertEquals("故宫博物院", text(notice, R.id.tv_title_title));

        // The notice page begins with the opening-time entry and ends with the entry notice as its
        // fourth item.
        ListView notices = page(notice, notice.getString(R.string.opening_time));
        assertEquals(4, notices.getAdapter().getCount());
        assertEquals(notice.getString(R.string.enter_notice), ((NoticeAndIntroductionDataBean) notices.getAdapter().getItem(3)).getTitle());

        // Tapping the introduction tab moves the pager to page 1. Settling lets that page be built
        // before it is searched for.
        click(notice.rbIntroduction);
        assertEquals(1, notice.viewPager.getCurrentItem());
        Host.settle();
        ListView introduction = page(notice, notice.getString(R.string.characteristic));
        assertEquals(3, introduction.getAdapter().getCount());
        // ScenicHost.row gives the third introduction row, titled 太和殿.
        View play = ScenicHost.row(introduction, 2);
        assertEquals("太和殿", ((TextView) play.findViewById(R.id.tv_item_title)).getText().toString());
        // Tapping the row's first image opens the gallery at index 0 with that single image, a
        // .jpg path.
        click(((ViewGroup) play.findViewById(R.id.layout_item_imgs)).getChildAt(0));
        Bundle gallery = started(notice, GalleryActivity.class).getBundleExtra("data");
        assertEquals(0, gallery.getInt("index"));
        assertEquals(1, gallery.getStringArrayList("images").size());
        assertTrue(gallery.getStringArrayList("images").get(0).endsWith(".jpg"));
    }
}
