/*
 * Drives the photo grid and the full-screen gallery under Robolectric. A grid is built from a
 * bundle of three image URLs, and tapping its third cell must start the gallery with index 2. A
 * gallery built from that same intent must open on that page, keep its "n/total" counter in step
 * with the pager, and finish when its back arrow is clicked.
 */
package com.pribelio.youziyou.module.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** A product's photo grid and the full-screen gallery it opens. */
@RunWith(RobolectricTestRunner.class)
public class ImageJobsTest {

    @Test
    public void gridOpensTheGalleryAtTheTappedPhoto() {
        String base = Host.backend().url() + "img/hotel/";
        Bundle data = new Bundle();
        // The URL list travels inside a Bundle under "data", the same key the grid uses when it
        // passes the index on to the gallery.
        data.putStringArrayList("images", new ArrayList<>(Arrays.asList(base + "h1.jpg", base + "h2.jpg", base + "h3.jpg")));
        ImageListActivity grid = Robolectric.buildActivity(ImageListActivity.class, new Intent().putExtra("data", data)).setup().get();
        GridView gv = grid.findViewById(R.id.gv);
        assertEquals(3, gv.getAdapter().getCount());
        Host.settle();
        // Position 2 is the third photo, so the gallery must start on pager item 2 and show the
        // one-based counter "3/3".
        gv.performItemClick(gv.getChildAt(2), 2, 2);
        Intent open = Host.started(grid);
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getBundleExtra("data").getInt("index"));

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        ViewPager pager = gallery.findViewById(R.id.vp);
        TextView counter = gallery.findViewById(R.id.tv_bottom);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", counter.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/3", counter.getText().toString());
        gallery.findViewById(R.id.iv_back).performClick();
        Host.settle();
        assertTrue(gallery.isFinishing());
    }
}
