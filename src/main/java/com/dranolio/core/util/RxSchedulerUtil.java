package com.dranolio.core.util;

import rx.a.b.a_2;
import rx.c_2;
import rx.schedulers.Schedulers;

public final class RxSchedulerUtil {
    private RxSchedulerUtil() {
        // prevents instantiation
    }

    /**
     * Both operators get Schedulers.io(), unlike applyMainAndIoSchedulers, which gives one of them
     * a_2.a().
     */
    public static <T> c_2.c_3<T, T> applyIoSchedulers() {
        return new c_2.c_3<T, T>() {
            @Override
            public c_2<T> call(c_2<T> observable) {
                return observable.b(Schedulers.io())
                        .c(Schedulers.io());
            }
        };
    }

    public static <T> c_2.c_3<T, T> applyMainAndIoSchedulers() {
        return new c_2.c_3<T, T>() {
            @Override
            public c_2<T> call(c_2<T> observable) {
                return observable.a(a_2.a())
                        .b(Schedulers.io());
            }
        };
    }
}
