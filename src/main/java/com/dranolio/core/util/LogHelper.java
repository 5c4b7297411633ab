/*
 * Supplies RxJava error handlers that log a throwable and its message through Timber.
 * errorLoggingSubscriber ignores each item and completion and only logs errors.
 */
package com.dranolio.core.util;

import timber.log.Timber;

import rx.functions.Action1;
import rx.functions.Actions;
import rx.observers.Subscribers;
import rx.Subscriber;

public final class LogHelper {
    private LogHelper() {
        // prevents instantiation
    }

    public static Action1<Throwable> loggingAction() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Timber.e(e, e.getMessage());
            }
        };
    }

    public static <T> Subscriber<T> errorLoggingSubscriber() {
        // A subscription with this subscriber does not fail on error, because the error is passed
        // to loggingAction instead.
        return Subscribers.create(Actions.empty(), loggingAction());
    }
}
