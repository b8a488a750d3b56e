/*
 * transform() centre-crops the image and draws the crop through a BitmapShader as a rounded
 * rectangle onto a pooled ARGB_8888 bitmap. For top-only rounding it then repaints a square strip
 * along the bottom. equals, hashCode and the disk cache key are built from the radius and the
 * top-only flag. Instances with different settings are therefore cached separately, while any two
 * non-TOP cornerType values count as the same.
 */
package com.pribelio.youziyou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops to the target size, then rounds the corners with the radius
 * of a dimension resource. It crops itself because a later transform() replaces an earlier
 * centerCrop() in Glide 4. cornerType CORNER_TYPE_TOP rounds only the top corners (cards with
 * text under the image); every other value rounds all four.
 */
public class GlideRoundTransform extends BitmapTransformation {

    public static final int CORNER_TYPE_ALL = 0;
    public static final int CORNER_TYPE_TOP = 1;

    private static final String ID = "com.pribelio.youziyou.utils.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * In pixels, read once from the dimension resource when the transform is constructed.
     */
    private final int radius;
    private final int cornerType;

    public GlideRoundTransform(Context context, @DimenRes int radiusRes) {
        this(context, radiusRes, CORNER_TYPE_ALL);
    }

    public GlideRoundTransform(Context context, @DimenRes int radiusRes, int cornerType) {
        this.radius = context.getResources().getDimensionPixelSize(radiusRes);
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop can return toTransform itself when its size already matches; the check before
        // pool.put relies on this.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The pooled bitmap may be reused; setHasAlpha keeps the corners outside the rounded
        // rectangle transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Example: with radius 16 and height 200, the rectangle from y 184 to 200 is redrawn
        // square. Math.max keeps the top at 0 when the radius exceeds the height.
        if (cornerType == CORNER_TYPE_TOP) {
            // square off the bottom corners again
            canvas.drawRect(0, Math.max(0, height - radius), width, height, paint);
        }
        // Detaches the canvas from result before result is handed back.
        canvas.setBitmap(null);
        if (source != toTransform) {
            // Only the intermediate crop goes back to the pool; toTransform is left for Glide to
            // release.
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        // Comparing isTopOnly() rather than cornerType makes, for example, types 0 and 5 equal,
        // matching how transform() treats them.
        return radius == other.radius && isTopOnly() == other.isTopOnly();
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + (isTopOnly() ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: the radius, then the flag, as two 4-byte ints; radius 16 top-only writes 16
        // and 1.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(isTopOnly() ? 1 : 0).array());
    }

    private boolean isTopOnly() {
        return cornerType == CORNER_TYPE_TOP;
    }
}
