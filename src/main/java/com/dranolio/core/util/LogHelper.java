package com.dranolio.core.util;

import g.a.a_2;

import rx.c.b_2;
import rx.c.c_2;
import rx.f.e_2;
import rx.i_2;

public final class LogHelper {
    private LogHelper() {
        // prevents instantiation
    }

    /**
     * Returns a new action on each call. It logs the throwable with its own message, which may be
     * null.
     */
    public static b_2<Throwable> loggingAction() {
        return new b_2<Throwable>() {
            @Override
            public void call(Throwable e) {
                a_2.b(e, e.getMessage());
            }
        };
    }

    public static <T> i_2<T> errorLoggingSubscriber() {
        return e_2.a(c_2.a(), loggingAction());
    }
}
