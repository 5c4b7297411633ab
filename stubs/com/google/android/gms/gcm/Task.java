// Stand-in for com.google.android.gms.gcm.Task of Google Play services GCM Network Manager (vendor
// SDK, not served by any registry here). Holds what GcmNetworkManager needs to run the task.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {

    final Class<? extends GcmTaskService> service;
    final String tag;
    final long windowStartSeconds;
    final Bundle extras;

    Task(Class<? extends GcmTaskService> service, String tag, long windowStartSeconds, Bundle extras) {
        this.service = service;
        this.tag = tag;
        this.windowStartSeconds = windowStartSeconds;
        this.extras = extras;
    }
}
