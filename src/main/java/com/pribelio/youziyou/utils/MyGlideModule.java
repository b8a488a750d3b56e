/*
 * Glide module that is found by annotation processing; it turns off module lookup from the
 * manifest and sets the image caches. It sets a 20 MB in-memory LRU cache and a 100 MB disk cache
 * in a folder named imgCache. That folder sits under the app's external cache directory when
 * external storage is mounted, and Glide's external-cache factory is used otherwise.
 */
package com.pribelio.youziyou.utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled(){
        // Returning false means Glide does not look in the manifest for modules to load.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置内存缓存
        builder.setMemoryCache(new LruResourceCache(20 * 1024 * 1024));
        // 设置磁盘缓存
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "imgCache", 100 * 1024 * 1024));

        // 判断sdcard是否存在
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            // 获取应用专属的外部缓存目录,在其中创建一个imgCache文件夹
            String sdcard = context.getExternalCacheDir().getAbsolutePath();
            // Builds the folder path from the app-specific external cache directory, which was
            // checked for null just above.
            String downloadFileDir = sdcard + "/imgCache";
            // 100 * 1024 * 1024 = 104,857,600 bytes, the most the disk cache can hold.
            int diskCacheSize = 1024 * 1024 * 100; // 大小是100MB
            // 更改缓存位置
            DiskLruCacheFactory cacheFactory = new DiskLruCacheFactory(downloadFileDir, diskCacheSize);
            builder.setDiskCache(cacheFactory);
        } else {
            //机子自带的磁盘缓存
            builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "imgCache", 100 * 1024 * 1024));
        }
    }
}
