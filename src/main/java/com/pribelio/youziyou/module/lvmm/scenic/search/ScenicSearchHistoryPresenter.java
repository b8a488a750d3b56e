/*
 * On start it requests hot spots and loads history. Hot-spot results reach the view only in
 * onCompleted. Clearing wipes the stored history before the view is shown an empty list.
 */
package com.pribelio.youziyou.module.lvmm.scenic.search;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.ScenicListDataBean;

public class ScenicSearchHistoryPresenter extends ScenicSearchHistoryContract.Presenter {
    @Override
    public void onStart() {
        getHotScenic();
        getSearchHistory();
    }

    @Override
    void getHotScenic() {
        mView.showLoadingDialog();
        mRxManager.add(mModel.getHotScenic(mView.getCountry(), mView.getCity())
                .subscribe(new BaseObserver<ScenicListDataBean>(mView.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // mBaseBean is the field BaseObserver exposes, and setHotScenic copes with
                        // it being null.
                        mView.setHotScenic(mBaseBean);
                    }
                }));
    }

    @Override
    void getSearchHistory() {
        mView.setSearchHistory(mModel.getSearchHistory(mView.getContext()));
    }

    @Override
    void clearSearchHistory() {
        mModel.clearSearchHistory(mView.getContext());
        mView.setSearchHistory(null);
    }
}
