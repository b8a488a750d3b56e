/*
 * Loads hotel search conditions when the presenter starts: shows the loading dialog, then
 * subscribes to the model, registering the subscription with mRxManager.
 */
package com.pribelio.youziyou.module.lvmm.hotel.main;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.ConditionDataBean;

import java.util.List;

public class HotelMainPresenter extends HotelMainContract.Presenter {

  @Override
  public void onStart() {
    getConditionData();
  }

  @Override
  void getConditionData() {
    mView.showLoadingDialog();
    mRxManager.add(mModel.getConditionData().subscribe(new BaseObserver<List<List<ConditionDataBean>>>(mView.getContext()) {

      @Override
      public void onCompleted() {
        super.onCompleted();
        // mBaseBean is the response held by BaseObserver; false marks this load as not triggered
        // by location.
        mView.setConditionData(mBaseBean, false);
      }

    }));
  }
}
