/*
 * Defines the create-hotel-order contract: Model sends the request and returns an Observable of
 * BaseBean wrapping OrderDataBean, View receives that response, and Presenter joins the two. The
 * same thirteen arguments pass unchanged from Presenter to Model.
 */
package com.pribelio.youziyou.module.lvmm.order;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.OrderDataBean;

import rx.Observable;

public interface OrderHotelContact {

  interface Model extends BaseModel {
    /**
     * rmCount, roomId and price are passed as separate String arrays, not as a list of room
     * objects.
     */
    Observable<BaseBean<OrderDataBean>> createHotelOrder(String hotelId, String businessType, String checkInDate, String checkOutDate, String customerName, String customerIdcardNo,
        String[] rmCount, String[] roomId, String[] price, String linkman, String linkPhone, String linkEmail, String remark);
  }

  interface View extends BaseView {
    void createHotelOrderDone(BaseBean<OrderDataBean> baseBean);
  }

  abstract class Presenter extends BasePresenter<Model, View> {

    /**
     * Package-private, so only classes in this package can start an order through the presenter.
     */
    abstract void createHotelOrder(String hotelId, String businessType, String checkInDate, String checkOutDate, String customerName, String customerIdcardNo,
        String[] rmCount, String[] roomId, String[] price, String linkman, String linkPhone, String linkEmail, String remark);
  }
}
