/*
 * Implements the hotel list Model. Each method obtains the NetApis interface from RxService, makes
 * the matching request and applies RxUtil.rxSchedulerHelper to the returned observable. Neither
 * method keeps state between calls.
 */
package com.pribelio.youziyou.module.lvmm.hotel.list;

import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ConditionDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class HotelListModel implements HotelListContract.Model {

    @Override
    public Observable<BaseBean<List<AccommodationSimpleBean>>> getAccommodationListData(String areaId, String regionId, String landmarkId, String brandId
            , String keyword, int pageIndex, int pageSize, String sortType, String priceRange, String starRating
            , String facilityIds, String roomTypeIds, String checkInDate, String checkOutDate, int orderType) {
        // All fifteen filter and paging arguments pass through in the order the contract declares.
        // A change to the parameter order of NetApis.getAccommodationList must be mirrored here.
        return RxService.createApi(NetApis.class)
                .getAccommodationList(areaId, regionId, landmarkId, brandId, keyword, pageIndex, pageSize
                        , sortType, priceRange, starRating, facilityIds, roomTypeIds, checkInDate, checkOutDate, orderType)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<List<List<ConditionDataBean>>>> getHotelConditionData() {
        return RxService.createApi(NetApis.class).getHotelCondition().compose(RxUtil.rxSchedulerHelper());
    }
}
