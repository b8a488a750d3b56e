/*
 * Supplies city data for the city list screen from two sources: a local database query for all
 * locations or those matching a keyword, and a network request for hot cities. The hot-city
 * endpoint is chosen by product type and passed through the shared Rx scheduler transformer. Both
 * sources filter by product type and by the domestic flag.
 */
package com.pribelio.youziyou.module.lvmm.city;

import android.content.Context;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;
import com.pribelio.youziyou.utils.DBHelper;

import java.util.List;

import rx.Observable;

public class CityListModel implements CityListContact.Modle {

    @Override
    public List<LocationBeanDataBean> searchLocation(Context context,String keyword, int productType, boolean isDomestic) {
        // Runs on the calling thread; the presenter passes a null keyword when it wants the full
        // list.
        return DBHelper.getInstance(context).getLocation(productType,isDomestic,keyword);
    }

    @Override
    public Observable<BaseBean<List<LocationBeanDataBean>>> getHotCity(int productType, boolean isDomestic) {
        // product type 0 is hotel, anything else is scenic
        if (productType == 0) {
            return RxService.createApi(NetApis.class)
                    .getHotelHotCity(isDomestic?"INNERLINE":"FOREIGNLINE")
                    .compose(RxUtil.rxSchedulerHelper());
        } else {
            return RxService.createApi(NetApis.class)
                    .getScenicHotCity(isDomestic?"INNERLINE":"FOREIGNLINE")
                    .compose(RxUtil.rxSchedulerHelper());
        }
    }
}
