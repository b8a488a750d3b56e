/*
 * Reads and clears hotel search history in the DBHelper database, in both cases with type 0, the
 * same type the activity uses when it saves a keyword.
 */
package com.pribelio.youziyou.module.lvmm.hotel.search;

import android.content.Context;

import com.pribelio.youziyou.utils.DBHelper;

import java.util.List;

/**
 *酒店历史记录
 */

public class HotelSearchHistoryModel implements HotelSearchHistoryContract.Model {
    @Override
    public List<String> getSearchHistory(Context context) {
        return DBHelper.getInstance(context).getSearchHistory(0);
    }

    @Override
    public void clearSearchHistory(Context context) {
        DBHelper.getInstance(context).clearSearchHistory(0);
    }
}
