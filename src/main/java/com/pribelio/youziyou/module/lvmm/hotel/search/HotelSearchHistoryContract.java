/*
 * Defines the view, presenter and model roles of the hotel search history screen. The presenter
 * reads or clears history through the model using the view's Context, then pushes the resulting
 * list to the view through setSearchHistory.
 */
package com.pribelio.youziyou.module.lvmm.hotel.search;

import android.content.Context;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;

import java.util.List;

/**
 * 酒店历史记录
 */

public interface HotelSearchHistoryContract {
    interface View extends BaseView{
        /**
         * A null list means the view should show no entries.
         */
        void setSearchHistory(List<String> stringList);
    }
    abstract class Presenter extends BasePresenter<HotelSearchHistoryContract.Model,HotelSearchHistoryContract.View>{
        /** 获取历史记录 */
        abstract void getSearchHistory();
        /** 清除搜索缓存 */
        abstract void clearSearchHistory();
    }
    interface Model extends BaseModel{
        /** 获取历史记录 */
        List<String> getSearchHistory(Context context);
        /** 清除搜索缓存 */
        void clearSearchHistory(Context context);
    }
}
