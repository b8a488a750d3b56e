/*
 * Declares the three roles of the scenic detail screen. The model fetches detail data for a place
 * id and a product id, the view supplies those ids and receives the result, and the presenter
 * links the two.
 */
package com.pribelio.youziyou.module.lvmm.scenic.detail;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ScenicDetailDataBean;

import rx.Observable;

public interface ScenicDetailContract {
    interface Model extends BaseModel {
        Observable<BaseBean<ScenicDetailDataBean>> getScenicDetail(String placeId, String productId);
    }

    interface View extends BaseView {
        String getPlaceId();

        String getProductId();

        void setScenicDetailData(BaseBean<ScenicDetailDataBean> bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getScenicDetail();
    }
}
