/*
 * Implements TriageLogger by writing a key value, the user identifier or an exception report to
 * the Crashlytics core; every method does nothing while no core is set.
 */
package com.dranolio.gym.logging;

import com.crashlytics.android.core.CrashlyticsCore;

/**
 * Triage logger which forwards to Crashlytics once a core has been set.
 */
public class DefaultTriageLogger implements TriageLogger {

    protected CrashlyticsCore crashlyticsCore;

    public void setCrashlyticsCore(CrashlyticsCore crashlyticsCore) {
        this.crashlyticsCore = crashlyticsCore;
    }

    @Override
    public void addBackendErrorResponse(String errorBody) {
        if (crashlyticsCore != null) {
            // Each call writes under the same key, replacing the earlier body.
            crashlyticsCore.setString("error_body", errorBody);
        }
    }

    @Override
    public void setUserId(int userId) {
        if (crashlyticsCore != null) {
            // The int is sent as its decimal string, so 42 becomes "42".
            crashlyticsCore.setUserIdentifier(Integer.toString(userId));
        }
    }

    @Override
    public void addDatabaseError(Throwable throwable) {
        if (crashlyticsCore != null) {
            crashlyticsCore.logException(throwable);
        }
    }
}
