/*
 * Timber tree that forwards only error-level and higher log calls to Crashlytics, and reports an
 * attached throwable as a separate exception.
 */
package com.dranolio.gym.logging;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    private final CrashlyticsCore crashlyticsCore;

    public CrashlyticsTree(CrashlyticsCore crashlyticsCore) {
        this.crashlyticsCore = crashlyticsCore;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // VERBOSE through WARN are dropped here, so only ERROR and ASSERT reach Crashlytics.
        if (priority < Log.ERROR) return;

        crashlyticsCore.log(priority, tag, message);

        if (t != null) {
            crashlyticsCore.logException(t);
        }
    }
}
