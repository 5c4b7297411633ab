// Stand-in for com.artemzin.rxui.RxUi of the RxUi library (not served by any registry here).
// bind hands the observable to a UI function; ui builds a UI function that delivers items to the
// action on the main thread.
package com.artemzin.rxui;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class RxUi {

    private RxUi() {
    }

    public static <T> Subscription bind(Observable<T> observable, Func1<Observable<T>, Subscription> uiFunc) {
        return uiFunc.call(observable);
    }

    public static <T> Func1<Observable<T>, Subscription> ui(final Action1<T> uiAction) {
        return new Func1<Observable<T>, Subscription>() {
            @Override public Subscription call(Observable<T> observable) {
                return observable.observeOn(AndroidSchedulers.mainThread()).subscribe(uiAction);
            }
        };
    }
}
