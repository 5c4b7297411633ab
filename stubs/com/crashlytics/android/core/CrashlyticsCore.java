// Stand-in for com.crashlytics.android.core.CrashlyticsCore of the Crashlytics SDK (vendor SDK,
// not served by any registry here). Everything goes to android.util.Log; nothing is sent.
package com.crashlytics.android.core;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {

    private static final String TAG = "CrashlyticsCore";

    public void log(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? TAG : tag, msg == null ? "" : msg);
    }

    public void logException(Throwable throwable) {
        Log.w(TAG, "Logged exception", throwable);
    }

    public void setString(String key, String value) {
        Log.d(TAG, "Key " + key + " = " + value);
    }

    public void setUserIdentifier(String identifier) {
        Log.d(TAG, "User identifier = " + identifier);
    }
}
