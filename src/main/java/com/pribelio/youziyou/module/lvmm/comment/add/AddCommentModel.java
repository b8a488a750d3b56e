/*
 * Picks the comment endpoint by product type and returns its observable after applying the shared
 * scheduler transformer.
 */
package com.pribelio.youziyou.module.lvmm.comment.add;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class AddCommentModel implements AddCommentContact.Model {
    /**
     * 发送点评
     * @param type : 0 为酒店，其他为景区
     * @param params
     * @return
     */
    @Override
    public Observable<BaseBean<Object>> publishComment(int type,Map<String, RequestBody> params) {
        Observable<BaseBean<Object>> rxObservable;
        // Type 0 selects the hotel endpoint; every other value, such as 1 or -1, goes to the
        // scenic endpoint. The same params map is passed either way.
        if (type==0){
            //酒店点评
            rxObservable=RxService.createApi(NetApis.class).publishHotelComment(params).compose(RxUtil.rxSchedulerHelper());

        }else{
            //景区点评
            rxObservable=RxService.createApi(NetApis.class).publishScenicComment(params).compose(RxUtil.rxSchedulerHelper());

        }
        return rxObservable;
    }
}
