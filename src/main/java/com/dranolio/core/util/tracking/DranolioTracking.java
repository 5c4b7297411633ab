/*
 * Fans each tracking call out to a fixed set of trackers, one after another on the calling thread,
 * in the set's iteration order. Category overloads replace the enum with its mKey and call the
 * matching String overload, so trackers receive only String categories from here. startTimedEvent
 * records the elapsed-realtime clock in a handle, and stopTimedEvent later computes the duration
 * and sends it. A static helper turns an error into a tracking label. An exception thrown by one
 * tracker ends the loop, so the trackers after it miss that call.
 */
package com.dranolio.core.util.tracking;

import android.content.Context;
import android.os.SystemClock;

import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.R;
import com.dranolio.core.util.network.DranolioApiException;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;

import timber.log.Timber;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Forwards tracking calls to all registered trackers.
 */
public final class DranolioTracking {

    /**
     * Joins an error-code key and value as "key_value". skipNulls drops a null part, so a null
     * value yields only the key, not "key_null".
     */
    private static final Joiner UNDERSCORE_JOINER = Joiner.on('_').skipNulls();

    /**
     * ImmutableSet keeps the iteration order of the set it was copied from, and that is the order
     * in which trackers are called.
     */
    private final ImmutableSet<DranolioTracker> mTrackers;

    public DranolioTracking(Set<DranolioTracker> trackers) {
        // Copying means later changes to the caller's set don't change who is notified. A null
        // set, or a null tracker inside it, throws NullPointerException here.
        mTrackers = ImmutableSet.copyOf(trackers);
    }

    /**
     * category must be non-null. A null category throws NullPointerException on mKey before any
     * tracker is called.
     */
    public void trackLabelValueEvent(Category category, int action, int label, long value) {
        trackLabelValueEvent(category.mKey, action, label, value);
    }

    public void trackLabelValueEvent(String category, int action, int label, long value) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackLabelValueEvent(category, action, label, value);
        }
    }

    public void trackValueEvent(int category, long value) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackValueEvent(category, value);
        }
    }

    public void trackLabelEvent(Category category, int action, String label) {
        trackLabelEvent(category.mKey, action, label);
    }

    public void trackLabelEvent(String category, int action, String label) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackLabelEvent(category, action, label);
        }
    }

    public void trackLabelEvent(Category category, int action, int labelResId) {
        trackLabelEvent(category.mKey, action, labelResId);
    }

    public void trackLabelEvent(String category, int action, int labelResId) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackLabelEvent(category, action, labelResId);
        }
    }

    public void trackLabelEvent(Category category, String action, int labelResId) {
        trackLabelEvent(category.mKey, action, labelResId);
    }

    public void trackLabelEvent(String category, String action, int labelResId) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackLabelEvent(category, action, labelResId);
        }
    }

    public void trackLabelEvent(Category category, String action, String label) {
        trackLabelEvent(category.mKey, action, label);
    }

    public void trackLabelEvent(String category, String action, String label) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackLabelEvent(category, action, label);
        }
    }

    public void trackLabelEvent(Category category, int action, int labelResId, Object... params) {
        trackLabelEvent(category.mKey, action, labelResId, params);
    }

    /**
     * The same params array goes to every tracker, so each formats from the same values.
     */
    public void trackLabelEvent(String category, int action, int labelResId, Object... params) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackLabelEvent(category, action, labelResId, params);
        }
    }

    public void trackEvent(Category category, int action, Object... params) {
        trackEvent(category.mKey, action, params);
    }

    public void trackEvent(String category, int action, Object... params) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackEvent(category, action, params);
        }
    }

    public void trackEvent(Category category, String action) {
        trackEvent(category.mKey, action);
    }

    public void trackEvent(String category, String action) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackEvent(category, action);
        }
    }

    public void trackEvent(int category, Object... params) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackEvent(category, params);
        }
    }

    public void trackScreen(int screen, Object... params) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackScreen(screen, params);
        }
    }

    /**
     * elapsedRealtime counts from boot, including deep sleep, and ignores wall-clock changes, so
     * the duration stays valid if the user changes the time.
     */
    public TimedEvent startTimedEvent(int category) {
        return new TimedEvent(category, SystemClock.elapsedRealtime());
    }

    /**
     * A null handle is logged through Timber and ignored, and no tracker hears of it. A handle may
     * be stopped more than once, and each stop reports the time since the start. For example, a
     * start at 10000 ms and a stop at 12500 ms sends 2500 to each tracker.
     */
    public void stopTimedEvent(TimedEvent timedEvent) {
        if (timedEvent == null) {
            Timber.e(new NullPointerException(), "timedEvent was null");
            return;
        }

        long currentTime = SystemClock.elapsedRealtime();
        long startTime = timedEvent.mStartTime;
        long elapsedTime = currentTime - startTime;

        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackTimedEvent(timedEvent.mEventResId, elapsedTime);
        }
    }

    public void track(Map<String, String> properties) {
        // Unlike the other fan-out methods, this one fails fast on a null map, before any tracker
        // is called.
        Preconditions.checkNotNull(properties);
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().track(properties);
        }
    }

    /**
     * Forwarded as trackUserLogin, which GoogleAnalyticsTracker stores as the user id on its
     * tracker.
     */
    public void trackLogin(String userId) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackUserLogin(userId);
        }
    }

    public void trackPurchase(double total, String currency, AppSource source, String sku, Object... params) {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackPurchase(total, currency, source, sku, params);
        }
    }

    public void trackRegistration() {
        final Iterator<DranolioTracker> it = mTrackers.iterator();
        while (it.hasNext()) {
            it.next().trackRegistration();
        }
    }

    /**
     * This returns the undefined-failure string unless throwable is a DranolioApiException whose
     * error codes yield at least one label. In that case the label comes from those codes.
     */
    public static String getErrorTrackingLabel(Context context, Throwable throwable) {
        // Each entry of the exception's error-code multimap becomes one "key_value" string. For
        // example, key "email" with values "taken" and "invalid" gives "email_taken" and
        // "email_invalid".
        if (throwable instanceof DranolioApiException) {
            Collection<String> errorCodes =
                    Multimaps.transformEntries(((DranolioApiException) throwable).getErrorCodes(),
                            new Maps.EntryTransformer<String, String, String>() {
                                @Override
                                public String transformEntry(String key, String value) {
                                    return UNDERSCORE_JOINER.join(key, value);
                                }
                            }
                    ).values();

            if (errorCodes.isEmpty()) {
                return context.getString(R.string.event_login_failure_undefined);
            } else {
                // Only the first code is used, in the multimap's iteration order. The transformed
                // view is lazy, so the joiner runs only for the entries read.
                return Iterables.get(errorCodes, 0);
            }
        } else {
            return context.getString(R.string.event_login_failure_undefined);
        }
    }

    /**
     * This is the handle returned by startTimedEvent. Its constructor is private and its fields
     * are final, so only DranolioTracking creates one and its start time never changes.
     */
    public static final class TimedEvent {
        /**
         * The resource id that stopTimedEvent passes on as the category of trackTimedEvent.
         */
        private final int mEventResId;
        /**
         * The elapsedRealtime reading taken in startTimedEvent.
         */
        private final long mStartTime;

        private TimedEvent(int eventResId, long startTime) {
            mEventResId = eventResId;
            mStartTime = startTime;
        }
    }
}
