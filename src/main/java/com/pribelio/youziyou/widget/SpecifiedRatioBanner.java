/*
 * Reads a height ratio from layout attributes once, at construction, and when measuring forces an
 * EXACTLY height of width times that ratio before Banner measures.
 */
package com.pribelio.youziyou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pribelio.youziyou.R;
import com.youth.banner.Banner;

/**
 * Banner whose height is its width times app:heightRatio (default 0.5).
 */
public class SpecifiedRatioBanner extends Banner {

    private float mRatio = 0.5f;

    public SpecifiedRatioBanner(Context context) {
        // This constructor reads no attributes, so the ratio stays 0.5.
        super(context);
    }

    public SpecifiedRatioBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecifiedRatioBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpecifiedRatioBanner);
        mRatio = a.getFloat(R.styleable.SpecifiedRatioBanner_heightRatio, mRatio);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is the spec's size whatever its mode; e.g. width 1080 with ratio 0.5 gives
        // height 540.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.round(width * mRatio), MeasureSpec.EXACTLY));
    }
}
