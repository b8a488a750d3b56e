/*
 * Ties the search-history screen together. The Presenter reads the region from View, asks Model
 * for hot spots (asynchronously, as an Observable) and for history (synchronously, with a
 * Context), and pushes the results back through View's setters.
 */
package com.pribelio.youziyou.module.lvmm.scenic.search;

import android.content.Context;
import android.support.annotation.Nullable;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;

import java.util.List;

import rx.Observable;

public interface ScenicSearchHistoryContract {
    interface View extends BaseView {
        String getCountry();

        String getCity();

        void setHotScenic(BaseBean<ScenicListDataBean> dataBean);

        /**
         * Accepts null, which the activity treats as an empty history.
         */
        void setSearchHistory(@Nullable List<String> dataList);
    }

    interface Model extends BaseModel {
        Observable<BaseBean<ScenicListDataBean>> getHotScenic(String country, String city);

        List<String> getSearchHistory(Context context);

        void clearSearchHistory(Context context);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getHotScenic();

        abstract void getSearchHistory();

        abstract void clearSearchHistory();
    }
}
