// Plain stand-in for com.luck.picture.lib.tools.PictureFileUtils (PictureSelector 2.x API).
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    /** The folder in the app's cache where picked images are copied. */
    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_selector");
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
    }
}
