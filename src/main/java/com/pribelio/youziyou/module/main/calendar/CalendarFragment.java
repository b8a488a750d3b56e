/*
 * Shows a web page through BaseWebFragment, choosing the page by whether a login token is stored.
 */
package com.pribelio.youziyou.module.main.calendar;

import android.os.Bundle;
import android.text.TextUtils;

import com.pribelio.youziyou.base.BaseWebFragment;
import com.pribelio.youziyou.utils.Logg;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

/**
 * Description 通知WebView页面
 */
public class CalendarFragment extends BaseWebFragment {

    /**
     * Stores the url under the "URL" key, which getUrl reads back.
     */
    public static CalendarFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("URL", url);
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getUrl() {
        // The URL argument is only logged. When the stored token is null or empty the welcome page
        // is returned, otherwise the new-field page.
        String url = getArguments().getString("URL");
        Logg.e("URL_H5_NOTIFICATION:"+url);
        return TextUtils.isEmpty(SharedPreferencesHelper.getToken(getActivity())) ? "http://a.example/#/welcomePage" : "http://a.example/#/newField";
    }
}
