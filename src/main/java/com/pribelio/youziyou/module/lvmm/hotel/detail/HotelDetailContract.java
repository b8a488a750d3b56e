package com.pribelio.youziyou.module.lvmm.hotel.detail;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.HotelDetailDataBean;

import java.util.Map;

import rx.Observable;

/**
 * Contract of the hotel detail screen. Every reload asks again with the current dates and the
 * checked conditions.
 */
public interface HotelDetailContract {
    interface Model extends BaseModel {
        /**
         * params maps a condition type to its checked value code and is sent as query parameters.
         */
        Observable<BaseBean<HotelDetailDataBean>> getHotelDetail(String productId, String beginDate, String endDate, Map<String, String> params);
    }

    interface View extends BaseView {
        String getHotelId();

        /**
         * yyyy-MM-dd
         */
        String getCheckInDate();

        String getCheckOutDate();

        Map<String, String> getScreenMap();

        void setHotelDetailData(BaseBean<HotelDetailDataBean> baseBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getHotelDetail();
    }
}
