// Plain stand-in for com.youth.banner.Transformer (Banner 1.4 API): the page animation classes.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Stack = StackTransformer.class;

    /** The leaving page stays put while the next one slides over it. */
    public static class StackTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(position < 0 ? -position * page.getWidth() : 0);
        }
    }
}
