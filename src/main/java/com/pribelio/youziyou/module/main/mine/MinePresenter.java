/*
 * Connects the fragment to MineModel. Each trigger subscribes to the matching model Observable,
 * registers the subscription with mRxManager, and passes every non-null result to the view setter.
 * Errors are only logged, so a failed call leaves the view's cached values as they were. Loading
 * is driven by the fragment's onResume, and onStart does nothing.
 */
package com.pribelio.youziyou.module.main.mine;

import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.PersonalBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.utils.Logg;

import rx.Observer;

public class MinePresenter extends MineContract.Presenter{

    @Override
    public void onStart() {
    }

    @Override
    void getMineBean() {
        mRxManager.add(mModel.getMineBean().subscribe(new Observer<UserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                Logg.e(throwable.toString());
            }

            @Override
            public void onNext(UserBean userBean) {
                // A null bean is dropped silently here; the other two triggers log a marker line
                // instead.
                if (userBean != null){
                    mView.setMineBean(userBean);
                }
            }
        }));
    }

    @Override
    void getPersonalBean() {
        mRxManager.add(mModel.getPersonalBean().subscribe(new Observer<PersonalBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logg.e(e.toString());
            }

            @Override
            public void onNext(PersonalBean bean) {

                if (bean!=null){
                    mView.setPersonalBean(bean);
                }else {
                    Logg.e("u_id"+"+++++++++++++++++++++++++++++");
                }
            }
        }));

    }

    @Override
    void getHouseStatusBean() {
        mRxManager.add(mModel.getHouseStatusBean().subscribe(new Observer<HouseStatusBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // As in getMineBean, a failure is only logged and the view is not called.
                Logg.e(e.toString());
            }

            @Override
            public void onNext(HouseStatusBean bean) {

                if (bean!=null){
                    mView.setHouseStatusBean(bean);
                }else {
                    Logg.e("u_id"+"+++++++++++++++++++++++++++++");
                }
            }
        }));

    }
}
