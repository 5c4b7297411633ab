/*
 * Unsubscribes only a non-null Subscription that is still active, so callers may pass null or one
 * that has already ended.
 */
package com.dranolio.gym.util;

import rx.Subscription;

public final class RxUtils {

    private RxUtils() {
    }

    public static void safeUnsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
