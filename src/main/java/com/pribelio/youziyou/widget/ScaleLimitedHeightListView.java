/*
 * Measures with an AT_MOST bound of half the display's height in pixels, so short content wraps
 * and longer content stops at that limit and scrolls.
 */
package com.pribelio.youziyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView as tall as its rows but at most half the screen height (scrolls beyond that).
 */
public class ScaleLimitedHeightListView extends ListView {

    private static final float MAX_HEIGHT_SCALE = 0.5f;

    public ScaleLimitedHeightListView(Context context) {
        super(context);
    }

    public ScaleLimitedHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleLimitedHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. a 1920-pixel-high display gives a 960-pixel limit; the parent's height spec is
        // ignored.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * MAX_HEIGHT_SCALE);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
