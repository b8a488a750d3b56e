/*
 * Loads one page of stay recommendations for the view's current page and city, first in onStart
 * and again whenever the view calls getEverybodyStay. On completion the observer's mBaseBean goes
 * to the view, which advances the page.
 */
package com.pribelio.youziyou.module.main.main.stay;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;

public class EverybodyPresenter extends EverybodyStayContract.Presenter {
    @Override
    public void onStart() {
        getEverybodyStay();
    }

    @Override
    void getEverybodyStay() {
        mRxManager.add(mModel.getEverybodyStay(mView.getPage(), mView.getCity())
                .subscribe(new BaseObserver<ChoiceHotelListBean>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.setEverybodyStay(mBaseBean);
                    }
                }));
    }
}
