package com.pribelio.youziyou.module.lvmm.hotel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribelio.youziyou.Host;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.entity.LocalMonthBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.utils.DateUtil;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the hotel tests share: taps as a user makes them, the open popup, the calendar, login. */
public final class HotelSteps {
    public static final long DAY = 24L * 3600 * 1000;

    private HotelSteps() {
    }

    /**
     * The backend from its data file, and taps taken again: ButterKnife keeps "a tap is being
     * handled" in a static field that stays set when a test ends before the looper ran.
     */
    public static void begin() {
        Host.backend();
    }

    /**
     * Taps a view and lets the main looper run (ButterKnife takes the next tap only after that). A
     * disabled view takes no tap, as on a device.
     */
    public static void tap(View view) {
        if (view.isEnabled()) view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at position of a list or grid. */
    public static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup window on screen, or null. */
    public static View popup() {
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pw == null || !pw.isShowing() ? null : pw.getContentView();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A TextView under root showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the day of the open calendar popup (CalendarPWUtil) that holds the given time. */
    public static void tapDay(long now, long day) {
        ListView months = popup().findViewById(R.id.lv);
        String month = DateUtil.formatUTC(day, "yyyy年MM月");
        int days = DateUtil.getDaysBetween(now, day);
        String label = days == 0 ? "今天" : days == 1 ? "明天" : days == 2 ? "后天" : DateUtil.formatUTC(day, "dd");
        for (int i = 0; i < months.getCount(); i++) {
            if (!month.equals(((LocalMonthBean) months.getItemAtPosition(i)).getMonthStr())) continue;
            months.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            View monthView = months.getChildAt(i - months.getFirstVisiblePosition());
            tap((View) find(monthView.findViewById(R.id.layout_item_month), label).getParent());
            return;
        }
        throw new AssertionError("no month " + month);
    }

    /** Logs in as the app stores it (token and u_id), with the backend's test user. */
    public static void login() {
        UserBean user = RxService.createApi(NetApis.class).Login("10000000000", "PASSWORD_PLACEHOLDER").toBlocking().first();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.setStringValue(app, "u_id", user.getData().getU_id());
        SharedPreferencesHelper.setToken(app, user.getData().getToken());
    }
}
