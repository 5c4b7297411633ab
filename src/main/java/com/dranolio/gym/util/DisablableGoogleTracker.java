/*
 * Sends tracking calls on to a delegate DranolioTracker only while a flag is set. The flag follows
 * the stream of current users from UserObjectStore. Each emitted user is mapped to a Boolean: true
 * when the user is null, otherwise the user's personalizedMarketingConsent. Every flag change also
 * updates the Google Analytics tracker's auto activity tracking and the app-wide opt-out. If the
 * stream completes or fails, tracking is switched off.
 */
package com.dranolio.gym.util;

import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.tracking.Category;
import com.dranolio.core.util.tracking.DranolioTracker;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.UserObjectStore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observer;

/**
 * Wraps another DranolioTracker and drops every call while tracking is disabled. The flag
 * follows the current user's personalizedMarketingConsent.
 */
public class DisablableGoogleTracker implements DranolioTracker {
    /**
     * Used only to toggle auto activity tracking. Events themselves go through delegateTracker.
     */
    private Tracker tracker;
    private DranolioTracker delegateTracker;
    private GoogleAnalytics googleAnalytics;
    /**
     * Starts true, so calls made before the user stream first emits are forwarded.
     */
    private boolean trackingEnabled = true;

    public DisablableGoogleTracker(Tracker googleAnalyticsTracker, DranolioTracker dranolioTracker,
            GoogleAnalytics googleAnalytics, UserObjectStore userObjectStore) {
        delegateTracker = dranolioTracker;
        tracker = googleAnalyticsTracker;
        this.googleAnalytics = googleAnalytics;
        userObjectStore.currentUser()
                .map(new Func1<DranolioUserObject, Boolean>() {
                    @Override
                    public Boolean call(DranolioUserObject dranolioUser) {
                        // With no current user, tracking is enabled.
                        if (dranolioUser == null) {
                            return true;
                        }
                        return dranolioUser.personalizedMarketingConsent;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onCompleted() {
                        // Nothing else in this class sets the flag back to true, so once the
                        // stream completes, tracking stays off for this instance.
                        setTrackingEnabled(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed user stream also disables tracking, and the throwable is only
                        // printed.
                        setTrackingEnabled(false);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(Boolean enabled) {
                        // Called for every emitted user, so each change of consent or of user
                        // updates the flag and both analytics settings.
                        setTrackingEnabled(enabled);
                    }
                });
    }

    /**
     * The flag is passed unchanged to enableAutoActivityTracking and inverted for setAppOptOut. The
     * three updates happen together, so changing one means checking the other two.
     */
    private void setTrackingEnabled(Boolean enabled) {
        trackingEnabled = enabled;
        tracker.enableAutoActivityTracking(enabled);
        googleAnalytics.setAppOptOut(!enabled);
    }

    @Override
    public void trackLabelValueEvent(Category category, int actionResId, int labelResId,
            long value) {
        // Every tracking method below follows this pattern: it reads the flag at call time and
        // forwards unchanged arguments, or drops the call. Dropped calls are not queued or
        // replayed when tracking is turned back on.
        if (trackingEnabled) {
            delegateTracker.trackLabelValueEvent(category, actionResId, labelResId, value);
        }
    }

    @Override
    public void trackLabelValueEvent(String category, int actionResId, int labelResId, long value) {
        if (trackingEnabled) {
            delegateTracker.trackLabelValueEvent(category, actionResId, labelResId, value);
        }
    }

    @Override
    public void trackLabelEvent(Category category, int actionResId, String label) {
        if (trackingEnabled) {
            delegateTracker.trackLabelEvent(category, actionResId, label);
        }
    }

    @Override
    public void trackLabelEvent(String category, int actionResId, String label) {
        if (trackingEnabled) {
            delegateTracker.trackLabelEvent(category, actionResId, label);
        }
    }

    @Override
    public void trackLabelEvent(Category category, int actionResId, int labelResId) {
        if (trackingEnabled) {
            delegateTracker.trackLabelEvent(category, actionResId, labelResId);
        }
    }

    @Override
    public void trackLabelEvent(String category, int actionResId, int labelResId) {
        if (trackingEnabled) {
            delegateTracker.trackLabelEvent(category, actionResId, labelResId);
        }
    }

    @Override
    public void trackLabelEvent(Category category, int actionResId, int labelResId,
            Object... labelArgs) {
        if (trackingEnabled) {
            delegateTracker.trackLabelEvent(category, actionResId, labelResId, labelArgs);
        }

    }

    @Override
    public void trackLabelEvent(String category, int actionResId, int labelResId,
            Object... labelArgs) {
        if (trackingEnabled) {
            delegateTracker.trackLabelEvent(category, actionResId, labelResId, labelArgs);
        }
    }

    @Override
    public void trackLabelEvent(Category category, String action, int labelResId) {
        if (trackingEnabled) {
            delegateTracker.trackLabelEvent(category, action, labelResId);
        }
    }

    @Override
    public void trackLabelEvent(String category, String action, int labelResId) {
        if (trackingEnabled) {
            delegateTracker.trackLabelEvent(category, action, labelResId);
        }
    }

    @Override
    public void trackLabelEvent(Category category, String action, String label) {
        if (trackingEnabled) {
            delegateTracker.trackLabelEvent(category, action, label);
        }
    }

    @Override
    public void trackLabelEvent(String category, String action, String label) {
        if (trackingEnabled) {
            delegateTracker.trackLabelEvent(category, action, label);
        }
    }

    @Override
    public void trackValueEvent(int actionResId, long value) {
        if (trackingEnabled) {
            delegateTracker.trackValueEvent(actionResId, value);
        }
    }

    @Override
    public void trackTimedEvent(int actionResId, long millis) {
        if (trackingEnabled) {
            delegateTracker.trackTimedEvent(actionResId, millis);
        }
    }

    @Override
    public void trackScreen(int screenNameResId, Object... screenNameArgs) {
        if (trackingEnabled) {
            delegateTracker.trackScreen(screenNameResId, screenNameArgs);
        }

    }

    /**
     * The raw params map goes to the delegate as is, under the same flag check.
     */
    @Override
    public void track(Map<String, String> params) {
        if (trackingEnabled) {
            delegateTracker.track(params);
        }

    }

    @Override
    public void trackUserLogin(String type) {
        if (trackingEnabled) {
            delegateTracker.trackUserLogin(type);
        }
    }


    @Override
    public void trackEvent(int actionResId, Object... categoryArgs) {
        if (trackingEnabled) {
            delegateTracker.trackEvent(actionResId, categoryArgs);
        }
    }

    @Override
    public void trackEvent(Category category, String actionName) {
        if (trackingEnabled) {
            delegateTracker.trackEvent(category, actionName);
        }
    }

    @Override
    public void trackEvent(Category category, int actionResId, Object... params) {
        if (trackingEnabled) {
            delegateTracker.trackEvent(category, actionResId, params);
        }
    }

    @Override
    public void trackEvent(String category, String action) {
        if (trackingEnabled) {
            delegateTracker.trackEvent(category, action);
        }
    }

    @Override
    public void trackEvent(String category, int actionResId, Object... params) {
        if (trackingEnabled) {
            delegateTracker.trackEvent(category, actionResId, params);
        }
    }

    @Override
    public void trackPurchase(double amount, String currencyCode, AppSource appSource,
            String sku, Object... params) {
        // Purchases are dropped like any other event while tracking is off.
        if (trackingEnabled) {
            delegateTracker.trackPurchase(amount, currencyCode, appSource, sku, params);
        }
    }

    @Override
    public void trackRegistration() {
        if (trackingEnabled) {
            // Registration tracking also depends on the consent flag.
            delegateTracker.trackRegistration();
        }
    }
}
