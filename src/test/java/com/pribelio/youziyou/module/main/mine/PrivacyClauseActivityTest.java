/*
 * Checks PrivacyClauseActivity under Robolectric. With the first_load extra it loads the bundled
 * privacy HTML from assets, and its back button then starts MainActivity and finishes. Without the
 * extra, back only finishes the screen.
 */
package com.pribelio.youziyou.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy page shows the local clause; on a first launch its back leads to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyClauseActivityTest {

    @Test
    public void firstLaunchShowsClauseThenGoesToMain() {
        // The first_load extra marks a first launch; the splash screen sets the same extra when it
        // opens this page.
        Intent intent = new Intent().putExtra("first_load", true);
        PrivacyClauseActivity activity = Robolectric.buildActivity(PrivacyClauseActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/privacy_clause.html", shadowOf(activity.webView).getLastLoadedUrl());

        activity.findViewById(R.id.iv_back).performClick();
        // On a first launch, back moves on to the main screen rather than returning to a previous
        // one.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromMineBackOnlyCloses() {
        // Without any extras, as when the page is opened from the mine tab, back starts no further
        // screen.
        PrivacyClauseActivity activity = Robolectric.buildActivity(PrivacyClauseActivity.class).setup().get();
        activity.findViewById(R.id.iv_back).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
