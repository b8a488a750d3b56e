/*
 * Contract linking the city list's model, view and presenter. The presenter offers search,
 * hot-city and all-location loading. The view supplies the product type and domestic flag that the
 * model calls take, and receives results through its set methods.
 */
package com.pribelio.youziyou.module.lvmm.city;

import android.content.Context;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;

import java.util.List;

import rx.Observable;

public interface CityListContact {

    interface Modle extends BaseModel {
        /**
         * Local search returns its list directly and needs a Context.
         */
        List<LocationBeanDataBean> searchLocation(Context context, String input, int productType, boolean isDomestic);

        /**
         * Hot cities arrive asynchronously, as an rx Observable of a BaseBean wrapping the list.
         */
        Observable<BaseBean<List<LocationBeanDataBean>>> getHotCity(int productType, boolean isDomestic);
    }


    interface View extends BaseView {
        void setLocationSearchResult(List<LocationBeanDataBean> result);

        void setHotHotelCity(BaseBean<List<LocationBeanDataBean>> beans);

        void setAllLocation(List<LocationBeanDataBean> result);

        int getProductType();

        boolean isDomestic();
    }

    abstract class Presenter extends BasePresenter<Modle, View> {
        /**
         * The abstract methods are package-private, so only classes in this package can call or
         * implement them.
         */
        abstract void searchLocation(String input);

        abstract void getHotCity();

        abstract void getAllLocation();
    }
}
