/*
 * Loads history into the view when onStart runs. On clear it deletes the stored records first,
 * then passes null so the view shows an empty list.
 */
package com.pribelio.youziyou.module.lvmm.hotel.search;

/**
 *酒店历史记录
 */

public class HotelSearchHistoryPresenter extends HotelSearchHistoryContract.Presenter {
    @Override
    public void onStart() {
        getSearchHistory();
    }

    @Override
    void getSearchHistory() {
        mView.setSearchHistory(mModel.getSearchHistory(mView.getContext()));
    }
    @Override
    void clearSearchHistory() {
        mModel.clearSearchHistory(mView.getContext());
        // Null is used in place of a reload, because the records were just deleted.
        mView.setSearchHistory(null);
    }
}
