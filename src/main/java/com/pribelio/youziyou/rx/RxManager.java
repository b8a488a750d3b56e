package com.pribelio.youziyou.rx;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a presenter's request subscriptions and bus listeners; clear() drops them all.
 */
public class RxManager {

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private final List<Object[]> mRegistrations = new ArrayList<>();

    /**
     * Listens on the RxBus under eventName; action1 runs on the main thread.
     */
    public void on(String eventName, Action1<Object> action1) {
        Observable<Object> observable = RxBus.$().register(eventName);
        mRegistrations.add(new Object[]{eventName, observable});
        mCompositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, Throwable::printStackTrace));
    }

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * Unsubscribes everything added so far and leaves the manager usable for new subscriptions.
     */
    public void clear() {
        mCompositeSubscription.clear();
        for (Object[] registration : mRegistrations) {
            RxBus.$().unregister(registration[0], (Observable<?>) registration[1]);
        }
        mRegistrations.clear();
    }
}
