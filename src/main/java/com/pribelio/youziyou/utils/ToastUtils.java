/*
 * Static helpers that show a Toast. Both overloads without a duration use LENGTH_SHORT and hand
 * off to the three-argument form.
 */
package com.pribelio.youziyou.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toasts; a null context (e.g. LoginActivity.getContext()) shows nothing.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, @StringRes int resId) {
        // Checked here as well, because getString on a null context would throw before the
        // three-argument overload's own check is reached.
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }
}
