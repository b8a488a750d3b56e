/*
 * After Host.backend and Host.locateInBeijing, logs a user in and stores the session, then starts
 * under Robolectric every activity the manifest declares, each with the intent from callers() or
 * an empty one. After setup and Host.settle each must be RESUMED and not finishing; faults are
 * collected and compared with an empty string, so one run lists them all. WXPayEntryActivity is
 * skipped in the walk, then started with a cancel answer and must finish and show the cancel
 * toast.
 */
package com.pribelio.youziyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.pribelio.youziyou.entity.NoticeAndIntroductionDataBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.module.lvmm.pay.PayJobsTest;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Every activity the manifest declares opens (create → resume, then its first answers) with the
 * extras its callers put, without a missing resource or any other exception.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityWalkTest {
    /**
     * The Robolectric application, used for resources, preferences and the package manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Extras as the callers put them: key, value, key, value… */
    @SuppressWarnings("unchecked")
    private static Bundle bundle(Object... kv) {
        Bundle b = new Bundle();
        // Reads pairs; an odd count throws ArrayIndexOutOfBoundsException at the last key's
        // missing value.
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            // Type tests run in order: an Integer goes in by putInt, an ArrayList whose first
            // element is a String by putStringArrayList (an empty one throws at get(0)), and
            // anything unmatched must be Serializable or the cast throws.
            if (v instanceof String) b.putString(k, (String) v);
            else if (v instanceof Integer) b.putInt(k, (Integer) v);
            else if (v instanceof Long) b.putLong(k, (Long) v);
            else if (v instanceof Float) b.putFloat(k, (Float) v);
            else if (v instanceof Boolean) b.putBoolean(k, (Boolean) v);
            else if (v instanceof Bundle) b.putBundle(k, (Bundle) v);
            else if (v instanceof ArrayList && ((ArrayList<?>) v).get(0) instanceof String) b.putStringArrayList(k, (ArrayList<String>) v);
            else b.putSerializable(k, (Serializable) v);
        }
        return b;
    }

    private static Intent extras(Object... kv) {
        // The intent has no component yet; the walk sets the class later.
        return new Intent().putExtras(bundle(kv));
    }

    /** Class simple name → the intent its callers build (the rest are started with no extras). */
    private Map<String, Intent> callers() {
        // Blocking calls on this API below fetch response beans, so activities get the objects
        // their callers pass.
        NetApis api = RxService.createApi(NetApis.class);
        LocalDate today = LocalDate.now();
        long now = System.currentTimeMillis();
        NoticeAndIntroductionDataBean notice = new NoticeAndIntroductionDataBean();
        notice.setTitle(app.getString(R.string.opening_time));
        notice.setContent("08:30-17:00");
        // A one-element list, passed as both the notice and the introduction data.
        ArrayList<NoticeAndIntroductionDataBean> notices = new ArrayList<>(Collections.singletonList(notice));
        Bundle comment = bundle("productType", 1, "orderId", "1002", "productId", "S101", "productName", "故宫博物院",
                "placeId", "P101");   // OrderListFragment's "evaluate"; AddComment hands the same on to the success page
        // Image list and gallery both get this bundle: one image URL at index 0.
        Bundle images = bundle("images", new ArrayList<>(Collections.singletonList("http://img.app.example/a.jpg")), "index", 0);
        Map<String, Intent> m = new HashMap<>();
        // The splash screen is started as the launcher entry.
        m.put("SplashActivity", new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        m.put("PrivacyClauseActivity", extras("first_load", true));
        m.put("IntroductionListActivity", extras("name", "北京"));
        m.put("H5WebActivity", extras("URL", "http://app.example/#/myJourney"));
        m.put("H5Web2Activity", extras("URL", "http://a.rental.example/#/map?lat=39.9163&lng=116.3972"));
        m.put("CityListActivity", extras("productType", 0, "isDomestic", true));
        m.put("BrowseHistoryActivity", extras("productType", 1));
        m.put("MapActivity", extras("name", "故宫博物院", "isBaiduLatlon", false, "lat", "39.9163", "lon", "116.3972"));
        m.put("HotelListActivity", extras("isMapMode", false, "area", "", "city", "北京", "country", "中国",
                "productType", "INNERLINE"));
        m.put("HotelDetailActivity", extras("id", "H1001", "name", "北京胡同里精品酒店"));
        // Hotel detail for a stay from today to tomorrow; only its info object is passed.
        m.put("HotelDetailTextActivity", extras("data", api.getHotelDetailBean("H1001", today.toString(),
                today.plusDays(1).toString(), Collections.emptyMap()).toBlocking().first().getData().getInfo()));
        m.put("SurroundingCityScenicListActivity", extras("country", "中国", "index", 0,
                "city", api.getSurroundingCity("北京", "INNERLINE").toBlocking().first().getData().getList()));
        m.put("ScenicSearchHistoryActivity", extras("keyword", "故宫"));
        m.put("ScenicDetailActivity", extras("id", "S101", "placeId", "P101", "name", "故宫博物院"));
        m.put("ScenicNoticeActivity", extras("name", "故宫博物院", "noticeData", notices, "introductionData", notices));
        // First item of the first standard of the first goods in the scenic detail; an empty list
        // there fails the test before the walk starts.
        m.put("OrderScenicActivity", extras("data", api.getScenicDetail("P101", "S101").toBlocking().first()
                .getData().getProductGoodsList().get(0).getStandard().get(0).getList().get(0)));
        m.put("StationListActivity", extras("isFromStation", true));
        m.put("TrainNumberListActivity", extras("isGaoGaotie", false));
        // The first train in tomorrow's list between the two cities is the order screen's data.
        m.put("OrderTicketActivity", extras("data", api.getTrainNumberList(today.plusDays(1).toString(),
                "北京", null, "上海", null).toBlocking().first().getData().getTrainSeachVoList().get(0)));
        // A nested bundle; check-out is 86,400,000 ms, one day, after check-in.
        m.put("OrderHotelActivity", extras("data", bundle("id", "G100111", "name", "高级大床房", "productId", "H1001",
                "productName", "北京胡同里精品酒店", "domesticType", "INNERLINE", "checkInDate", "今天", "checkInDay", "周一",
                "checkOutDate", "明天", "checkOutDay", "周二", "stayDays", "1晚", "checkInTime", now,
                "checkOutTime", now + 86400_000L, "params", "", "breakfastNum", "1", "minCount", 1, "maxCount", 10,
                "reversionType", "1", "price", "368")));   // HotelDetailActivity.jumpToOrder
        m.put("OrderListActivity", extras("productType", 1));
        m.put("OrderDetailActivity", extras("id", "1002", "productType", 1));
        // The payment deadline is 1,800,000 ms, 30 minutes, after now.
        m.put("PayOrderActivity", extras("data", bundle("productType", 1, "isFirstPay", false, "orderId", "1002",
                "orderCode", "LV1002", "orderCount", 1, "price", 60f, "endTime", now + 1800_000L, "currentTime", now,
                "name", "成人票", "productName", "故宫博物院", "productId", "S101", "placeId", "P101")));   // order list "pay"
        m.put("PaySuccessActivity", extras("orderCode", "LV1002", "orderId", "1002", "productType", 1,
                "isFirstPay", true, "productId", "S101", "name", "成人票", "placeId", "P101"));
        m.put("CommentListActivity", extras("productId", "S101", "productType", 1));
        m.put("AddCommentActivity", extras("data", comment));
        m.put("CommentSuccessActivity", extras("data", comment));
        m.put("ImageListActivity", extras("data", images));
        m.put("GalleryActivity", extras("data", images));
        return m;
    }

    @Test
    public void everyDeclaredActivityOpensAndResumes() throws Exception {
        // The login's id and token are stored before any activity starts, so screens that need a
        // signed-in user find one.
        Host.backend();
        Host.locateInBeijing();
        UserBean user = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER").toBlocking().first();
        SharedPreferencesHelper.setStringValue(app, "u_id", user.getData().getU_id());
        SharedPreferencesHelper.setToken(app, user.getData().getToken());
        // 24 * 3600 * 1000 is 86,400,000 ms, one day past now.
        SharedPreferencesHelper.setStationTime(app, System.currentTimeMillis() + 24L * 3600 * 1000);
        Map<String, Intent> callers = callers();

        // GET_ACTIVITIES fills activities with every activity in the manifest.
        ActivityInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> faults = new ArrayList<>();
        List<String> walked = new ArrayList<>();
        for (ActivityInfo info : declared) {
            // A declared name that is missing or not an Activity throws here, outside the try, and
            // ends the test.
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            walked.add(cls.getSimpleName());
            if (cls == WXPayEntryActivity.class) continue;   // WeChat's answer closes it: checked below
            // Copies the caller's intent so setClass leaves the map entry unchanged; names without
            // an entry get an empty intent.
            Intent intent = new Intent(callers.getOrDefault(cls.getSimpleName(), new Intent())).setClass(app, cls);
            try {
                // setup runs create, start, post-create, resume and visible.
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                Host.settle();   // its first answers arrive and are shown here, not on the next screen
                Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity);
                // An activity that called finish during startup counts as a fault even if it
                // reached RESUMED.
                if (stage != Stage.RESUMED || activity.isFinishing()) {
                    faults.add(cls.getSimpleName() + ": " + stage + (activity.isFinishing() ? ", finishing" : ""));
                }
            } catch (Throwable e) {
                // Catching Throwable takes in errors such as a missing resource too, so one broken
                // screen does not stop the walk.
                faults.add(cls.getSimpleName() + ": " + e);
            }
        }
        // Comparing with an empty string puts every fault, one per line, into the failure message.
        assertEquals("", String.join("\n", faults));
        // A misspelt key in callers() would otherwise let its screen be started with an empty
        // intent unnoticed.
        assertTrue("a caller entry names no declared screen", walked.containsAll(callers.keySet()));

        // WXPayEntryActivity exists to take WeChat's pay answer: it reports it and closes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {   // weChatAnswers takes the next one
        }
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class,
                PayJobsTest.weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        // onResp finishes the activity whatever the answer.
        assertTrue(wx.isFinishing());
        // A cancel answer shows 支付取消; other errors show 支付失败.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }
}
