package com.dranolio.backend;

/** Test code only: makes a user of the backend replacement a paying coach user. */
public final class Subscriptions {

    private Subscriptions() {
    }

    public static void setSubscribed(int userId) {
        synchronized (BackendServers.class) {
            BackendServers.accounts.account(userId).subscribed = true;
        }
    }
}
