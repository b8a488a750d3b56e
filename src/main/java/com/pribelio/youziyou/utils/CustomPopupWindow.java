package com.pribelio.youziyou.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow whose full-height (MATCH_PARENT) form, shown as a drop-down, starts below its anchor:
 * from Android 7.0 a MATCH_PARENT drop-down covers the whole screen, anchor included.
 */
public class CustomPopupWindow extends PopupWindow {

    private final boolean mFullHeight;

    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        mFullHeight = height == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * showAsDropDown(View) comes through here too.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (mFullHeight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
