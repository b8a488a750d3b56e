/*
 * Supplies the screen's data. Hot spots come from the network API for a given country and city,
 * with RxUtil's scheduler transform applied. History reads and clears go straight to the local
 * database for category 1.
 */
package com.pribelio.youziyou.module.lvmm.scenic.search;

import android.content.Context;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;
import com.pribelio.youziyou.utils.DBHelper;

import java.util.List;

import rx.Observable;

public class ScenicSearchHistoryModel implements ScenicSearchHistoryContract.Model {
    @Override
    public Observable<BaseBean<ScenicListDataBean>> getHotScenic(String country, String city) {
        return RxService.createApi(NetApis.class)
                .getHotScenic(country, city)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public List<String> getSearchHistory(Context context) {
        // Returns the list directly on the calling thread, unlike getHotScenic.
        return DBHelper.getInstance(context).getSearchHistory(1);
    }

    @Override
    public void clearSearchHistory(Context context) {
        DBHelper.getInstance(context).clearSearchHistory(1);
    }
}
