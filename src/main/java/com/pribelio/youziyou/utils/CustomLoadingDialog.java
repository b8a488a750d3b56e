/*
 * Shows one app-wide loading dialog at a time, held in a static field: showing replaces any dialog
 * already up, and dismissing closes it and clears the field. The dialog's frame animation is
 * started from the focus callback, once its window is on screen.
 */
package com.pribelio.youziyou.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pribelio.youziyou.R;

public class CustomLoadingDialog extends Dialog {
    public static CustomLoadingDialog customLoadingDialog;

    public CustomLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void showLoadingDialog(Context context) {
        if (customLoadingDialog != null) {
            customLoadingDialog.dismiss();
            customLoadingDialog = null;
        }

        customLoadingDialog = new CustomLoadingDialog(context, R.style.CustomProgressDialog);

        customLoadingDialog.setContentView(R.layout.custom_loading_dialog);

        WindowManager.LayoutParams lp = customLoadingDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        // The back key can cancel the dialog, but touches outside it cannot.
        customLoadingDialog.setCancelable(true);
        customLoadingDialog.setCanceledOnTouchOutside(false);
        customLoadingDialog.show();
    }

    /**
     * The reference is cleared on dismissal so the dialog's context can be released.
     */
    public static void dismissLoadingDialog() {
        if (customLoadingDialog != null && customLoadingDialog.isShowing()) {
            customLoadingDialog.dismiss();
        }
        customLoadingDialog = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The shared instance is animated, not necessarily this one; after dismissLoadingDialog
        // the field is null and nothing starts.
        if (customLoadingDialog == null) {
            return;
        }
        ImageView loadingIv = (ImageView) customLoadingDialog.findViewById(R.id.loadingImageView);
        // The image's background must be an AnimationDrawable set in the layout, or this cast
        // fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingIv.getBackground();
        animationDrawable.start();
    }
}
