/*
 * Builds the request for the introduction list by creating the NetApis service and passing
 * province, fortune and keyword straight through. It then composes RxUtil.rxSchedulerHelper onto
 * the Observable that the presenter subscribes to.
 */
package com.pribelio.youziyou.module.main.main.introduction;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.IntroductionDataBean;
import com.pribelio.youziyou.net.api.NetApis;
import com.pribelio.youziyou.net.api.RxService;
import com.pribelio.youziyou.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class IntroductionListModel implements IntroductionListContact.Model {
    @Override
    public Observable<BaseBean<List<IntroductionDataBean>>> getIntroductionList(String province, String fortune, String keyword) {
        return RxService.createApi(NetApis.class).getIntroductionList(province, fortune, keyword)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
