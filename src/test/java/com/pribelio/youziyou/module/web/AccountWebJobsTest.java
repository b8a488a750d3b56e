/*
 * Calls the window.android bridge of H5WebActivity under Robolectric directly, as a page script
 * would. It checks what each call does to the stored session, the open screens and the page. Users
 * come from logging in against the Host backend through the app's NetApis client, and store writes
 * their token and u_id to preferences. open builds the web screen on a URL, web finds its WebView,
 * and page fetches the object registered under the name android. Each bridge call is followed by
 * Host.settle before the checks.
 */
package com.pribelio.youziyou.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.jsInterface.JSToAndroidInterface;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.main.MainActivity;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.Constant;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account work the web pages hand to the web screen through window.android. */
@RunWith(RobolectricTestRunner.class)
public class AccountWebJobsTest {
    /**
     * A settings route that reports a cache size of 0K; the clearCache test expects the page to
     * get the same value back.
     */
    private static final String SETTINGS = "http://web.app.example/#/install?u_type=0&size=0K";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.backend();
        // Clears the in-memory token; the login and logout tests check its value after a bridge
        // call.
        Constant.Token = null;
    }

    private static UserBean.DataBean backendLogin(String phone, String password) {
        return RxService.createApi(NetApis.class).Login(phone, password).toBlocking().first().getData();
    }

    private void store(UserBean.DataBean user) {
        SharedPreferencesHelper.setToken(app, user.getToken());
        SharedPreferencesHelper.setStringValue(app, "u_id", user.getU_id());
    }

    private H5WebActivity open(String url) {
        Intent intent = new Intent(app, H5WebActivity.class).putExtra("URL", url);
        return Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
    }

    private static WebView web(H5WebActivity activity) {
        // The WebView has no id of its own; it is taken as the container's first child.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.layout_base_web_container)).getChildAt(0);
    }

    /** The page's window.android object, as the page's script reaches it. */
    private static JSToAndroidInterface page(H5WebActivity activity) {
        // Read from the WebView shadow's record of the interfaces added under each name, so
        // renaming the interface or its name breaks every test here.
        return (JSToAndroidInterface) shadowOf(web(activity)).getJavascriptInterface("android");
    }

    @Test
    public void anyPageHandsBackALogin() {
        UserBean.DataBean first = backendLogin("10000000000", "PASSWORD_PLACEHOLDER");
        store(first);
        SharedPreferencesHelper.setBooleanValue(app, "app_state", true);
        H5WebActivity same = open("http://a.travel.example/#/welcomePage");
        // Handing back the user who is already stored finishes the screen and keeps rent mode on.
        page(same).loginReturn(new Gson().toJson(first));
        Host.settle();
        assertTrue(same.isFinishing());
        assertTrue("the same login keeps the mode", SharedPreferencesHelper.getBooleanValue(app, "app_state"));

        UserBean.DataBean other = backendLogin("13800000002", "travel2024");
        H5WebActivity web = open("http://h5.example/#/welcomePage");
        // loginStatus receives only a token and u_id. A different user replaces Constant.Token and
        // the stored session, and rent mode drops back to false.
        page(web).loginStatus("{\"token\":\"" + other.getToken() + "\",\"u_id\":\"" + other.getU_id() + "\"}");
        Host.settle();
        assertTrue(web.isFinishing());
        assertEquals(other.getToken(), SharedPreferencesHelper.getToken(app));
        assertEquals(other.getToken(), Constant.Token);
        assertEquals("2", SharedPreferencesHelper.getStringValue(app, "u_id", ""));
        assertFalse(SharedPreferencesHelper.getBooleanValue(app, "app_state"));
    }

    @Test
    public void bindingWeiboWithoutItsAppAsksToInstallIt() {
        store(backendLogin("10000000000", "PASSWORD_PLACEHOLDER"));
        H5WebActivity web = open("http://a.tripapp.example/#/thirdParty");
        // The sina binding request needs its client app. The Robolectric device has none
        // installed, so the request shows a toast and the screen stays open.
        page(web).boundStatus("sina");
        Host.settle();
        assertEquals("请安装新浪微博客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
    }

    @Test
    public void logoutWipesTheSessionAndRestartsMainAsGuest() {
        store(backendLogin("10000000000", "PASSWORD_PLACEHOLDER"));
        // isFirstLoad is false before and after logout, so logout leaves the first-launch flag
        // alone.
        SharedPreferencesHelper.setBooleanValue(app, "isFirstLoad", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        H5WebActivity settings = open(SETTINGS);
        // exitApp empties the token and u_id, finishes both the main screen and the web screen,
        // and starts MainActivity again.
        page(settings).exitApp();
        Host.settle();
        assertEquals("", Constant.Token);
        assertEquals("", SharedPreferencesHelper.getToken(app));
        assertEquals("", SharedPreferencesHelper.getStringValue(app, "u_id", ""));
        assertFalse(SharedPreferencesHelper.getBooleanValue(app, "isFirstLoad", true));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        Intent next = Host.started(settings);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The restarted main screen is built from the intent that exitApp started, and it shows
        // the guest-entry toast.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(ShadowToast.showedToast("游客进入"));
    }

    @Test
    public void passwordChangeWipesTheSessionAndOpensLogin() {
        store(backendLogin("10000000000", "PASSWORD_PLACEHOLDER"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferencesHelper.setBooleanValue(app, "app_state", true);
        H5WebActivity password = open("http://web.app.example/#/setPassword");
        // setPasswordReturnOk clears the session and rent mode, closes both screens and opens
        // LoginActivity.
        page(password).setPasswordReturnOk();
        Host.settle();
        assertEquals("", SharedPreferencesHelper.getToken(app));
        // The default x would come back if u_id were removed, so this proves u_id was overwritten
        // with an empty string.
        assertEquals("", SharedPreferencesHelper.getStringValue(app, "u_id", "x"));
        assertFalse(SharedPreferencesHelper.getBooleanValue(app, "app_state"));
        assertTrue(main.isFinishing());
        assertTrue(password.isFinishing());
        assertEquals(LoginActivity.class.getName(), Host.started(password).getComponent().getClassName());
    }

    @Test
    public void notificationSwitchIsStored() {
        H5WebActivity settings = open(SETTINGS);
        // The page's value and the stored u_type are inverted: 0 stores 1, and 1 stores 0.
        page(settings).notification("0");
        Host.settle();
        assertEquals("1", SharedPreferencesHelper.getStringValue(app, "u_type", ""));
        page(settings).notification("1");
        Host.settle();
        assertEquals("0", SharedPreferencesHelper.getStringValue(app, "u_type", ""));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndTellsThePage() throws Exception {
        // An 8192-byte file in a subdirectory gives clearCache a nested file to delete.
        File junk = new File(app.getCacheDir(), "img/junk.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[8192]);
        }
        H5WebActivity settings = open(SETTINGS);
        page(settings).clearCache();
        Host.settle();
        assertFalse(junk.exists());
        // The cache directory itself remains; only its contents are removed.
        assertTrue(app.getCacheDir().isDirectory());
        // After clearing, the screen calls the page's clearCok function with the new size, 0K.
        assertEquals("javascript:clearCok('0K')", shadowOf(web(settings)).getLastEvaluatedJavascript());
    }
}
