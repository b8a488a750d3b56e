/*
 * Defines the model-view-presenter roles for browse history. The view first receives the local
 * records, then exactly one typed network result, and reports the product type. The model supplies
 * a synchronous database list and two network Observables.
 */
package com.pribelio.youziyou.module.lvmm.history;

import android.content.Context;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.LocalBrowseHistoryBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;

import java.util.List;

import rx.Observable;

public interface BrowseHistoryContract {
    interface View extends BaseView {
        void setLocalBrowseHistory(List<LocalBrowseHistoryBean> localHistoryList);

        void setAccommodationBrowseHistory(BaseBean<List<AccommodationSimpleBean>> baseBean);

        void setScenicBrowseHistory(BaseBean<ScenicListDataBean> baseBean);

        int getType();
    }

    interface Model extends BaseModel {
        List<LocalBrowseHistoryBean> getLocalBrowseHistory(Context context, int productType);

        /**
         * Accommodation ids are sent as one joined string with a type value. Scenic ids are sent
         * as an array.
         */
        Observable<BaseBean<List<AccommodationSimpleBean>>> getAccommodationBrowseHistory(int productType, String productIds);

        Observable<BaseBean<ScenicListDataBean>> getScenicBrowseHistory(String[] productIds);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getLocalBrowseHistory();

        abstract void getBrowseHistory(String[] productIds, int type);
    }
}
