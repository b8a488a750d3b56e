/*
 * Supplies the web screen's network requests. Each method builds the NetApis client through
 * RxService.createApi and returns that call as an Observable, which the presenter subscribes to.
 * Three of the requests are composed with RxUtil.rxSchedulerHelper(); getWeiXinBean and auth_bound
 * are returned as the client gives them.
 */
package com.pribelio.youziyou.module.web;

import com.pribelio.youziyou.entity.FileImportBean;
import com.pribelio.youziyou.entity.QQBean;
import com.pribelio.youziyou.entity.SanFangBangDingBean;
import com.pribelio.youziyou.entity.WeiXinBean;
import com.pribelio.youziyou.entity.WxPayBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;
import com.pribelio.youziyou.utils.Logg;

import rx.Observable;

public class H5ActivityModel implements H5ActivityContract.Model {
    @Override
    public Observable<FileImportBean> getFileImportBean(String Token, String type, String filePath) {
        // RxService.createApi is called again on every request, because this class keeps no fields
        // of its own.
        return RxService.createApi(NetApis.class)
                .getFileImportBean(Token, type, filePath)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<WxPayBean> getWxPayBean(String token, String orderID) {
        Logg.e("订单号3" + token);
        return RxService.createApi(NetApis.class)
                .getWxPayBean(token, orderID)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<QQBean> getQQBean(String Token, String orderID, String platform) {
        return RxService.createApi(NetApis.class)
                .getQQBean(Token, orderID, platform)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<WeiXinBean> getWeiXinBean(String Token, String orderID, String platform) {

        // No scheduler transformer is applied here, so the Observable runs on whatever threads the
        // API client sets, and the presenter subscribes to it directly.
        return RxService.createApi(NetApis.class)
                .getWeiXinBean(Token, orderID, platform);

    }

    @Override
    public Observable<SanFangBangDingBean> auth_bound(String app_id, String type, String open_id, String uid) {

        // Also returned without the scheduler transformer, as in getWeiXinBean; the activity the
        // presenter receives is not passed down to this layer.
        return RxService.createApi(NetApis.class)
                .auth_bound(app_id, type, open_id, uid);

    }
}
