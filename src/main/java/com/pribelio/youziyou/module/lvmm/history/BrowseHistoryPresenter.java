/*
 * Drives browse history loading. It reads local records synchronously and hands them to the view.
 * It then requests product details for the given ids and delivers the response back to the view.
 */
package com.pribelio.youziyou.module.lvmm.history;

import com.pribelio.youziyou.base.BaseObserver;
import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.entity.LocalBrowseHistoryBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;

import java.util.List;

public class BrowseHistoryPresenter extends BrowseHistoryContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    void getLocalBrowseHistory() {
        List<LocalBrowseHistoryBean> localHistoryList = mModel.getLocalBrowseHistory(mView.getContext(), mView.getType());

        mView.setLocalBrowseHistory(localHistoryList);
    }

    /**
     * Shows the loading dialog first. The branch on type matches the activity: nonzero means
     * scenic, 0 means accommodation.
     */
    @Override
    void getBrowseHistory(String[] productIds, int type) {
        mView.showLoadingDialog();

        if (0 != type) {//景点
            mRxManager.add(mModel.getScenicBrowseHistory(productIds)
                    .subscribe(new BaseObserver<ScenicListDataBean>(mView.getContext()) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Results are delivered after BaseObserver's own completion handling.
                            // The view ignores a null result.
                            mView.setScenicBrowseHistory(mBaseBean);
                        }
                    }));
        } else {
            // Joins the ids as "a,b,c". The last comma is deleted, and no ids give an empty
            // string.
            StringBuilder sb = new StringBuilder();
            for (String productId : productIds) {
                sb.append(productId + ",");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
            // The accommodation request always passes 0 as its type, whatever type was given.
            mRxManager.add(mModel.getAccommodationBrowseHistory(0, sb.toString())
                    .subscribe(new BaseObserver<List<AccommodationSimpleBean>>(mView.getContext()) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            mView.setAccommodationBrowseHistory(mBaseBean);
                        }
                    }));
        }
    }

}
