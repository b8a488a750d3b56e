/*
 * RxJava Observer for BaseBean responses that stores each received bean in mBaseBean for
 * subclasses and dismisses the loading dialog on completion or error. onError clears mBaseBean and
 * then calls onCompleted, so the dialog still closes.
 */
package com.pribelio.youziyou.base;

import android.content.Context;

import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;

import rx.Observer;

public class BaseObserver<T> implements Observer<BaseBean<T>> {

    private Context mContext;
    protected BaseBean<T> mBaseBean;

    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {
        CustomLoadingDialog.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        mBaseBean = null;
        onCompleted();
    }

    @Override
    public void onNext(BaseBean<T> tBaseBean) {
        if (tBaseBean != null && mContext != null) {
            // A nonzero server time is stored multiplied by 1000, e.g. 5 becomes 5000; zero leaves
            // the stored time unchanged.
            if (tBaseBean.getServerTime() != 0) {
                SharedPreferencesHelper.setCurrentTime(mContext, tBaseBean.getServerTime() * 1000);
            }
        }
        mBaseBean = tBaseBean;
    }
}
