// Plain stand-in for com.youth.banner.loader.ImageLoaderInterface (Banner 1.4 API): makes a page
// view and fills it with one item of the banner's list.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
