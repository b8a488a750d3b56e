// Plain stand-in for com.luck.picture.lib.PictureSelectionModel (PictureSelector 2.x API): the
// options of one pick; forResult starts Android's own picker (ACTION_GET_CONTENT).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private final String mimeType;

    PictureSelectionModel(Activity activity, String mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
        PictureSelector.selected = new ArrayList<>();
        PictureSelector.maxSelectNum = 9;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        PictureSelector.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Thumbnail size in the library's own grid; Android's picker has none. */
    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    /** Preview inside the library's own grid; Android's picker has none. */
    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    /** The images already chosen; the result keeps them and adds the newly picked ones. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        PictureSelector.selected = new ArrayList<>(selectionMedia);
        return this;
    }

    /** Picked images are copied to the cache unchanged; no compression is done. */
    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PictureSelector.maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
