/*
 * Adds up the byte size of the internal cache directory and, when external storage is mounted, the
 * external cache directory. It formats the total as a 1024-based unit string. Clearing deletes
 * everything inside those same directories but keeps the directories themselves.
 */
package com.pribelio.youziyou.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache folders (internal, and external when mounted).
 */
public class DataCleanManager {

    /**
     * e.g. "0K", "12.50KB", "1.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache counts only when the storage state is exactly MEDIA_MOUNTED;
        // read-only or removed storage is skipped.
        if (isExternalMounted()) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (isExternalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Recursive: a file gives its length, a null or missing path gives 0, and a directory whose
     * listing fails (null) adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory's children are emptied first because File.delete() does not remove a
            // non-empty directory.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Worked examples: 1023 bytes gives 0.999 KB, so "0K". 1536 bytes gives 1.5 KB, so "1.50KB".
     * 5242880 bytes gives 5120 KB, then 5.0 MB, so "5.00MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraByte) + "TB";
    }

    private static String scale(double value) {
        // Going through Double.toString rounds the decimal text, so 1.005 becomes "1.01"; new
        // BigDecimal(1.005) would hold 1.00499… and give "1.00".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
