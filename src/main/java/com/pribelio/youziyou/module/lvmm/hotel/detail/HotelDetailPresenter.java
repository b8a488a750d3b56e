package com.pribelio.youziyou.module.lvmm.hotel.detail;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.HotelDetailDataBean;

public class HotelDetailPresenter extends HotelDetailContract.Presenter {

    @Override
    public void onStart() {
        // The activity only reads the hotel id in initView; the first load starts here.
        getHotelDetail();
    }

    @Override
    void getHotelDetail() {
        mView.showLoadingDialog();
        mRxManager.add(mModel.getHotelDetail(mView.getHotelId(), mView.getCheckInDate(), mView.getCheckOutDate(), mView.getScreenMap())
                .subscribe(new BaseObserver<HotelDetailDataBean>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // A null bean after an error makes the view close with a toast.
                        mView.setHotelDetailData(mBaseBean);
                    }
                }));
    }
}
