package com.pribelio.youziyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.module.main.mine.PrivacyClauseActivity;
import com.pribelio.youziyou.module.splash.SplashActivity;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part for the app. It starts the backend replacement, launches the
 * launcher activity as Android would, answers its permission request with "allow", gives the
 * device a location, and follows the app from screen to screen, writing a PNG of each.
 * Run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.backend();
        Host.locateInBeijing();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show(splash);
        Host.answerPermissions(splash, true);
        Host.waitFor("the splash to move on", () -> splash.isFinishing());

        Intent next = Host.started(splash);
        assertEquals(PrivacyClauseActivity.class.getName(), next.getComponent().getClassName());
        PrivacyClauseActivity privacy = Robolectric.buildActivity(PrivacyClauseActivity.class, next).setup().get();
        show(privacy);
        privacy.findViewById(R.id.iv_back).performClick();

        Intent toMain = Host.started(privacy);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        RecyclerView home = main.findViewById(R.id.rv);
        assertNotNull("home tab", home);
        Host.waitFor("the home feed", () -> home.getAdapter().getItemCount() > 2);
        show(main);

        // Rent mode, as the mine tab's switch stores it, on the next start of the main screen.
        SharedPreferencesHelper.setBooleanValue(main, "app_state", true);
        MainActivity rent = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        show(rent);
    }

    private static void show(Activity activity) throws Exception {
        Host.settle();
        String name = activity.getClass().getSimpleName();
        if (activity instanceof MainActivity && SharedPreferencesHelper.getBooleanValue(activity, "app_state")) {
            name += "-rent";
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + Host.screenshot(activity, name));
    }
}
