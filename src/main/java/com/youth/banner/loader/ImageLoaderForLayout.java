/*
 * Banner image loader that supplies a bare View as the item view, leaving the rest of
 * ImageLoaderInterface to subclasses.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * 加载在布局里的图片加载类
 */
public abstract class ImageLoaderForLayout implements ImageLoaderInterface<View> {
    @Override
    public View createImageView(Context context) {
        return new View(context);
    }
}
