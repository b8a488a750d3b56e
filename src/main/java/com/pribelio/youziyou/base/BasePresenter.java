package com.pribelio.youziyou.base;

import com.pribelio.youziyou.rx.RxManager;

/**
 * Presenter base of the MVP contracts. BaseActivity/BaseFragment hand it its view and model through
 * setVM once the view is built, and setVM then calls onStart.
 */
public abstract class BasePresenter<M, V> {
    /**
     * Public: H5WebActivity registers its bus listeners through mPresenter.mRxManager.
     */
    public RxManager mRxManager = new RxManager();
    protected M mModel;
    protected V mView;

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        onStart();
    }

    public abstract void onStart();

    /**
     * Drops every request and bus listener this presenter still holds.
     */
    public void onDestroy() {
        mRxManager.clear();
    }
}
