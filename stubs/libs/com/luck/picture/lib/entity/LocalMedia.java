// Plain stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector 2.x API): one picked
// image, its original content URI and the path of its copy in the app's cache.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    /** The URI the picker returned. */
    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
