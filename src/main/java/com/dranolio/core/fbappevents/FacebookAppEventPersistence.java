/*
 * Persisted flag telling whether the install event has already been sent.
 */
package com.dranolio.core.fbappevents;

public interface FacebookAppEventPersistence {
    boolean installEventAlreadySent();

    void installEventAlreadySent(boolean installEventAlreadySent);
}
