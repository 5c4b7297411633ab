package com.dranolio.gym.util;

import rx.j_2;

public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Accepts null, and ignores subscriptions that are already unsubscribed, so repeated calls are
     * harmless.
     */
    public static void safeUnsubscribe(j_2 subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
