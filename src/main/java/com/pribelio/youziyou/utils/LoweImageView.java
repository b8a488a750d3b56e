/*
 * A Banner subclass that adds nothing. Each constructor passes its arguments straight to the
 * matching Banner constructor, for use from code or from XML.
 */
package com.pribelio.youziyou.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The banner of the explore screen (a plain Banner).
 */
public class LoweImageView extends Banner {

    public LoweImageView(Context context) {
        super(context);
    }

    public LoweImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoweImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
