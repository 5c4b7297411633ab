package com.dranolio.gym.fragments;

import com.dranolio.core.util.RxSchedulerUtil;
import com.trello.rxlifecycle.components.support.b_2;

import rx.c_2;

public class DranolioBaseFragment extends b_2 {
    /**
     * Adds the main/IO schedulers first, then the lifecycle binding from bindToLifecycle.
     */
    protected final <T> c_2<T> bindObservable(c_2<T> observable){
        return (c_2<T>) observable.a(RxSchedulerUtil.applyMainAndIoSchedulers()).a(this.<T>bindToLifecycle());
    }
}
