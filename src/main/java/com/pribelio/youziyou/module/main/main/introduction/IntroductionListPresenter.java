/*
 * Requests the introduction list as soon as the presenter starts, using the view's province with
 * no fortune or keyword. The subscription is registered with mRxManager, and the observer's
 * mBaseBean reaches the view only on completion.
 */
package com.pribelio.youziyou.module.main.main.introduction;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.IntroductionDataBean;

import java.util.List;

public class IntroductionListPresenter extends IntroductionListContact.Presenter {
    @Override
    public void onStart() {
        getIntroductionList();
    }

    @Override
    void getIntroductionList() {
        mRxManager.add(mModel.getIntroductionList(mView.getProvince(), null, null)
                .subscribe(new BaseObserver<List<IntroductionDataBean>>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        // The base completion handling runs before the view is updated with the
                        // result.
                        super.onCompleted();
                        mView.setIntroduction(mBaseBean);
                    }
                }));
    }
}
