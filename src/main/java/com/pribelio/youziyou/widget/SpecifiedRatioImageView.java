/*
 * Reads a height ratio from layout attributes at construction and measures with an EXACTLY height
 * of the spec width times that ratio, whatever height the layout asked for.
 */
package com.pribelio.youziyou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.pribelio.youziyou.R;

/**
 * ImageView whose height is its width times app:heightRatio (default 440/750, the introduction
 * images' shape).
 */
public class SpecifiedRatioImageView extends AppCompatImageView {

    private float mRatio = 440f / 750f;

    public SpecifiedRatioImageView(Context context) {
        // Without attributes the default 440/750 ratio is kept.
        super(context);
    }

    public SpecifiedRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecifiedRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpecifiedRatioImageView);
        mRatio = a.getFloat(R.styleable.SpecifiedRatioImageView_heightRatio, mRatio);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // E.g. width 750 gives height 440, and width 1080 gives Math.round(633.6) = 634; a width
        // of 0 gives height 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.round(width * mRatio), MeasureSpec.EXACTLY));
    }
}
