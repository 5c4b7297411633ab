/*
 * Sends tracking calls as Google Analytics hits through one Tracker, turning int arguments into
 * text with Context.getString. Overloads funnel into a few senders; for example, each label
 * overload resolves its resources and formats, then calls the all-String label method. Format
 * strings are filled with Locale.US, so numbers read the same whatever the device language. Each
 * send or set runs under mTrackerLock. Purchases and registrations are not overridden, so they are
 * dropped.
 */
package com.dranolio.core.util.tracking;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;
import java.util.Map;

public class GoogleAnalyticsTracker extends DranolioTrackerAdapter {

    private final Tracker mGaTracker;
    private final Context mContext;
    /**
     * Every use of mGaTracker in this class holds this lock. Hits are therefore sent one at a
     * time, and the screen view's set, send and clear are never interleaved with another hit from
     * this class.
     */
    private final Object mTrackerLock = new Object();

    public GoogleAnalyticsTracker(Context context, Tracker tracker) {
        mContext = context;
        mGaTracker = tracker;
    }

    @Override
    public void trackLabelValueEvent(Category category, int action, int label, long value) {
        trackLabelValueEvent(category.mKey, action, label, value);
    }

    /**
     * Resource lookups run outside the lock, so only building and sending the hit is serialised.
     * An unknown id throws Resources.NotFoundException before anything is sent.
     */
    public void trackLabelValueEvent(String category, int action, int label, long value) {
        String actionName = mContext.getString(action);
        String labelName = mContext.getString(label);

        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(actionName)
                    .setLabel(labelName)
                    .setValue(value)
                    .build());
        }
    }

    @Override
    public void trackLabelEvent(Category category, int action, int labelResId) {
        trackLabelEvent(category.mKey, action, labelResId);
    }

    public void trackLabelEvent(String category, int action, int labelResId) {
        String label = mContext.getString(labelResId);
        trackLabelEvent(category, action, label);
    }

    @Override
    public void trackLabelEvent(Category category, int action, String label) {
        trackLabelEvent(category.mKey, action, label);
    }

    @Override
    public void trackLabelEvent(String category, int action, String label) {
        // The action id is resolved here, and the all-String overload does the send.
        trackLabelEvent(category, mContext.getString(action), label);
    }

    @Override
    public void trackLabelEvent(Category category, String action, int labelResId) {
        trackLabelEvent(category.mKey, action, labelResId);
    }

    @Override
    public void trackLabelEvent(String category, String action, int labelResId) {
        String label = mContext.getString(labelResId);
        trackLabelEvent(category, action, label);
    }

    @Override
    public void trackLabelEvent(Category category, int action, int labelResId, Object... params) {
        trackLabelEvent(category.mKey, action, labelResId, params);
    }

    @Override
    public void trackLabelEvent(String category, int action, int labelResId, Object... params) {
        String format = mContext.getString(labelResId);
        // labelResId names a format string. For example, format "page_%d" with params {2} gives
        // the label "page_2". If the format and params don't match, String.format throws before
        // any hit is sent.
        String label = String.format(Locale.US, format, params);

        trackLabelEvent(category, action, label);
    }

    @Override
    public void trackLabelEvent(Category category, String action, String label) {
        trackLabelEvent(category.mKey, action, label);
    }

    public void trackLabelEvent(String category, String action, String label) {
        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }

    @Override
    public void trackValueEvent(int category, long value) {
        // The one resolved string serves as both the category and the action of the hit.
        String label = mContext.getString(category);

        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(label)
                    .setAction(label)
                    .setValue(value)
                    .build());
        }
    }

    @Override
    public void trackEvent(Category category, int action, Object... params) {
        trackEvent(category.mKey, action, params);
    }

    public void trackEvent(String category, int action, Object... params) {
        String format = mContext.getString(action);

        String actionString = String.format(Locale.US, format, params);
        trackEvent(category, actionString);
    }

    @Override
    public void trackEvent(Category category, String action) {
        trackEvent(category.mKey, action);
    }

    public void trackEvent(String category, String action) {
        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .build());
        }
    }

    @Override
    public void trackEvent(int category, Object... params) {
        // Like trackValueEvent, but formatted from params and sent without a value. For example,
        // format "screen_%s" with "home" gives "screen_home" as both category and action.
        String format = mContext.getString(category);

        String categoryString = String.format(Locale.US, format, params);

        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(categoryString)
                    .setAction(categoryString)
                    .build());
        }
    }

    @Override
    public void trackTimedEvent(int category, long timeMillis) {
        // Sent as a timing hit with only the category and the duration in milliseconds set.
        String label = mContext.getString(category);

        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.TimingBuilder()
                    .setCategory(label)
                    .setValue(timeMillis)
                    .build());
        }
    }

    @Override
    public void trackScreen(int screenName, Object... params) {
        String format = mContext.getString(screenName);

        String screenNameString = String.format(Locale.US, format, params);

        // The screen name is set on the tracker, a screen-view hit is sent, and the name is then
        // cleared so later hits are not tagged with this screen. Holding the lock keeps the three
        // steps together.
        synchronized (mTrackerLock) {
            mGaTracker.setScreenName(screenNameString);
            mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
            mGaTracker.setScreenName((String) null);
        }
    }

    @Override
    public void track(Map<String, String> properties) {
        synchronized (mTrackerLock) {
            // The map is sent as raw hit parameters, and no category or action is filled in here.
            mGaTracker.send(properties);
        }
    }

    @Override
    public void trackUserLogin(String userId) {
        synchronized (mTrackerLock) {
            // "&uid" is the Analytics user-id parameter. Once set on the tracker, it goes with
            // every later hit from this tracker until it is changed.
            mGaTracker.set("&uid", userId);
        }
    }
}
