/*
 * Supplies browse history data. Local records come from the DBHelper singleton, filtered by
 * product type. Product details come from NetApis calls built by RxService. Each network
 * Observable has RxUtil.rxSchedulerHelper applied before it is returned to the presenter for
 * subscription.
 */
package com.pribelio.youziyou.module.lvmm.history;

import android.content.Context;

import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.LocalBrowseHistoryBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;
import com.pribelio.youziyou.utils.DBHelper;

import java.util.List;

import rx.Observable;

public class BrowserHistoryModel implements BrowseHistoryContract.Model {
    @Override
    public List<LocalBrowseHistoryBean> getLocalBrowseHistory(Context context, int productType) {
        return DBHelper.getInstance(context).getBrowseHistoryList(productType);
    }

    @Override
    public Observable<BaseBean<List<AccommodationSimpleBean>>> getAccommodationBrowseHistory(int type, String productIds) {
        return RxService.createApi(NetApis.class)
                .getAccommodationBrowseHistory(type, productIds)
                .compose(RxUtil.<BaseBean<List<AccommodationSimpleBean>>>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<ScenicListDataBean>> getScenicBrowseHistory(String[] productIds) {
        return RxService.createApi(NetApis.class)
                .getScenicBrowseHistory(productIds)
                .compose(RxUtil.<BaseBean<ScenicListDataBean>>rxSchedulerHelper());
    }
}
