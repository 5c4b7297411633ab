package com.dranolio.gym.logging;

import android.util.Log;

import com.crashlytics.android.c.l;

import g.a.a_2;

public class CrashlyticsTree extends a_2.a_3 {

    private final l crashlyticsCore;

    public CrashlyticsTree(l crashlyticsCore) {
        this.crashlyticsCore = crashlyticsCore;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Only ERROR and ASSERT reach the crash core; warnings, info and debug messages are
        // dropped.
        if (priority < Log.ERROR) return;

        crashlyticsCore.a(priority, tag, message);

        if (t != null) {
            crashlyticsCore.a(t);
        }
    }
}
