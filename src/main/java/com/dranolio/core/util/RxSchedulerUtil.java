/*
 * Provides reusable Observable.Transformers that set an RxJava chain's threading. One runs
 * subscription and unsubscription on the io scheduler. The other subscribes on io and delivers
 * items on the Android main thread. Passing them to compose lets callers apply the same threading
 * in one step.
 */
package com.dranolio.core.util;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public final class RxSchedulerUtil {
    private RxSchedulerUtil() {
        // prevents instantiation
    }

    /**
     * Both operators get Schedulers.io(), unlike applyMainAndIoSchedulers, which gives one of them
     * AndroidSchedulers.mainThread().
     */
    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // unsubscribeOn moves the upstream cleanup work on unsubscribe onto io as well,
                // rather than running it on the thread that unsubscribes.
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io());
            }
        };
    }

    public static <T> Observable.Transformer<T, T> applyMainAndIoSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // The order of the two operators does not matter here: subscribeOn sets the thread
                // for upstream subscription wherever it appears, and observeOn moves downstream
                // emissions to the main thread.
                return observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
            }
        };
    }
}
