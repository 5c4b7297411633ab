// Stand-in for com.crashlytics.android.Crashlytics of the Crashlytics SDK (vendor SDK, not served
// by any registry here). Messages and exceptions go to android.util.Log; nothing is sent.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "Logged exception", throwable);
    }
}
