/*
 * One image path, Serializable so lists of images can be put into a Bundle or Intent.
 */
package com.pribelio.youziyou.entity;

import java.io.Serializable;

public class ImgBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }
}
