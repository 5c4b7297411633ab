/*
 * Base fragment whose bindObservable applies RxSchedulerUtil's scheduler transformer and then
 * RxLifecycle's bindToLifecycle to an observable.
 */
package com.dranolio.gym.fragments;

import com.dranolio.core.util.RxSchedulerUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class DranolioBaseFragment extends RxFragment {
    protected final <T> Observable<T> bindObservable(Observable<T> observable){
        return (Observable<T>) observable.compose(RxSchedulerUtil.applyMainAndIoSchedulers()).compose(this.<T>bindToLifecycle());
    }
}
