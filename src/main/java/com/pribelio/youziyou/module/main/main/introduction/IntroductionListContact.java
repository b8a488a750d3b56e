/*
 * Declares the MVP pieces of the province introduction list. The model fetches the list as an
 * Observable, the view supplies the province and receives the result, and the presenter's
 * getIntroductionList connects them.
 */
package com.pribelio.youziyou.module.main.main.introduction;

import com.pribelio.youziyou.base.BaseModel;
import com.pribelio.youziyou.base.BasePresenter;
import com.pribelio.youziyou.base.BaseView;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.IntroductionDataBean;

import java.util.List;

import rx.Observable;

/**
 * 各省所有介绍
 */
public interface IntroductionListContact {

    interface Model extends BaseModel {
        /**
         * fortune and keyword are extra query arguments; the presenter in this document passes
         * null for both.
         */
        Observable<BaseBean<List<IntroductionDataBean>>> getIntroductionList(String province, String fortune, String keyword);
    }

    interface View extends BaseView {
        String getProvince();

        void setIntroduction(BaseBean<List<IntroductionDataBean>> baseBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getIntroductionList();
    }
}
