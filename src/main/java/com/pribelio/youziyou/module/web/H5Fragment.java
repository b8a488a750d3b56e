/*
 * Web fragment that loads the address found under the "URL" string in its arguments; getInstance
 * attaches the given bundle only when it is not null.
 */
package com.pribelio.youziyou.module.web;

import android.os.Bundle;

import com.pribelio.youziyou.base.BaseWebFragment;

public class H5Fragment extends BaseWebFragment {

    public static H5Fragment getInstance(Bundle data) {
        H5Fragment fragment = new H5Fragment();
        if (data != null) {
            fragment.setArguments(data);
        }
        return fragment;
    }


    @Override
    public String getUrl() {
        // Bundle.getString returns null when the "URL" key is absent.
        return getArguments().getString("URL");
    }
}
