/*
 * Web-backed statistics screen: the factory stores the given address under the "URL" argument,
 * while getUrl logs that argument and then hands the base web fragment a fixed page address.
 */
package com.pribelio.youziyou.module.main.statistics;

import android.os.Bundle;

import com.pribelio.youziyou.base.BaseWebFragment;
import com.pribelio.youziyou.utils.Logg;

public class StatisticsFragment extends BaseWebFragment {

    public static StatisticsFragment newInstance(String url) {

        Bundle args = new Bundle();
        args.putString("URL", url);
        StatisticsFragment fragment = new StatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getUrl() {
        Logg.e("URL:" + getArguments().getString("URL"));
        return "http://h5.example/#/statisticalData";
    }
}
