/*
 * Base for popup windows built from a layout resource. The constructor inflates the layout, binds
 * the subclass's ButterKnife fields to it, and wraps it in a CustomPopupWindow. That window is
 * either full-screen, or wrap-sized, focusable and closable by outside taps. The show methods do
 * nothing when the window is absent or already visible, and dismiss acts only on a visible window.
 * Subclasses override onDismiss to react to closing, and unbind releases the bindings.
 */
package com.pribelio.youziyou.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BasePWUtil implements PopupWindow.OnDismissListener{

    protected CustomPopupWindow pw;
    /**
     * Delay in milliseconds before a subclass closes the window after a selection, as
     * CalendarPWUtil does.
     */
    protected int DISMISS_PW_DELAY_TIME = 500;

    private Unbinder unbinder;
    protected Activity mActivity;

    public BasePWUtil(Activity activity, int layoutId) {
        this(activity, layoutId, true);
    }

    public BasePWUtil(Activity activity, int layoutId, boolean isFullScreen) {
        mActivity = activity;
        createPW(layoutId, isFullScreen);
    }


    private void createPW(int layoutId, boolean isFullScreen) {
        // Creation happens at most once and is skipped without an activity; pw then stays null and
        // every show and dismiss call becomes a no-op.
        if (pw != null || mActivity == null) {
            return;
        }
        View view = LayoutInflater.from(mActivity).inflate(layoutId, null);
        // Binding runs inside the base constructor, so subclass @BindView fields are already set
        // when the subclass constructor body runs, which CalendarPWUtil relies on for lv.
        unbinder = ButterKnife.bind(this, view);
        if (isFullScreen) {
            pw = new CustomPopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            pw = new CustomPopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setFocusable(true);
            pw.setOutsideTouchable(true);
            // Paired with setOutsideTouchable, so taps outside the wrap-sized window close it.
            pw.setBackgroundDrawable(new BitmapDrawable());
        }
        // Every dismissal, whatever triggers it, reaches onDismiss.
        pw.setOnDismissListener(this);

    }

    public boolean isShowing() {
        return pw != null && pw.isShowing();
    }

    public void dismiss() {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
    }

    public void show(View parentView) {
        if (pw != null && !pw.isShowing()) {
            // Anchored just below parentView; the overload below adds x and y offsets.
            pw.showAsDropDown(parentView);
        }
    }

    public void show(View parentView, int x, int y) {
        if (pw != null && !pw.isShowing()) {
            pw.showAsDropDown(parentView, x, y);
        }
    }

    public void showAtBottom(View parentView) {
        if (pw != null && !pw.isShowing()) {
            // Pinned to the bottom of the window that holds parentView, with no offset.
            pw.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onDismiss() {

    }

    /**
     * unbinder is null when createPW returned early, so this is then a no-op.
     */
    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
