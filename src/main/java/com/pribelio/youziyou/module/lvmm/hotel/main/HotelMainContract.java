/*
 * Declares the MVP contract for the hotel main screen: the model supplies hotel search condition
 * lists as an Observable, the presenter fetches them, and the view receives the result with a
 * location flag.
 */
package com.pribelio.youziyou.module.lvmm.hotel.main;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ConditionDataBean;

import java.util.List;

import rx.Observable;

public interface HotelMainContract {

  interface View extends BaseView {

    void setConditionData(BaseBean<List<List<ConditionDataBean>>> baseBean, boolean isLocation);
  }

  interface Model extends BaseModel {

    Observable<BaseBean<List<List<ConditionDataBean>>>> getConditionData();
  }

  abstract class Presenter extends BasePresenter<Model, View> {

    /**
     * Package-private, so only classes in this package can call or override it.
     */
    abstract void getConditionData();

  }
}
