/*
 * Makes the height the measured width times a factor read from the heightRatio attribute, passed
 * as an EXACTLY spec before the ImageView measures itself.
 */
package com.pribelio.youziyou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.pribelio.youziyou.R;

/**
 * ImageView whose height is its width times app:heightRatio (default 1, square).
 */
public class SpecifiedScaleImageView extends AppCompatImageView {

    private float mScale = 1f;

    public SpecifiedScaleImageView(Context context) {
        // Views built in code keep the factor 1, so they measure square.
        super(context);
    }

    public SpecifiedScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecifiedScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpecifiedScaleImageView);
        mScale = a.getFloat(R.styleable.SpecifiedScaleImageView_heightRatio, mScale);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // E.g. width 300 with factor 1.5 gives an exact height of 450, whatever height the parent
        // offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.round(width * mScale), MeasureSpec.EXACTLY));
    }
}
