// Plain stand-in for com.luck.picture.lib.PictureSelector (PictureSelector 2.x API): picks images
// through Android's own picker and turns the returned URIs into LocalMedia whose compress path is
// a copy in the app's cache; the external preview is Android's ACTION_VIEW of the image.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    // The pending pick: obtainMultipleResult gets only the result Intent.
    static Context appContext;
    static List<LocalMedia> selected = new ArrayList<>();
    static int maxSelectNum = 9;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The library's own preview style; Android's viewer has its own. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, "image/*");
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(medias.get(position).getPath()), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** The images chosen before plus the returned ones, at most maxSelectNum. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>(selected);
        File dir = PictureFileUtils.getCacheDir(appContext);
        dir.mkdirs();
        for (int i = 0; i < uris.size() && result.size() < maxSelectNum; i++) {
            Uri uri = uris.get(i);
            String ext = "image/png".equals(appContext.getContentResolver().getType(uri)) ? ".png" : ".jpg";
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ext);
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException | RuntimeException e) {
                file.delete();
                continue;
            }
            result.add(new LocalMedia(uri.toString(), file.getAbsolutePath()));
        }
        selected = new ArrayList<>();
        return result;
    }
}
