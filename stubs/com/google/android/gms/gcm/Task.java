// Stand-in for com.google.android.gms.gcm.Task of Google Play services GCM Network Manager (vendor
// SDK, not served by any registry here). Holds what GcmNetworkManager needs to run the task,
// including the network state it requires (by default a connected network, as in the SDK).
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {

    static final int NETWORK_STATE_CONNECTED = 0;
    static final int NETWORK_STATE_ANY = 2;

    final Class<? extends GcmTaskService> service;
    final String tag;
    final long windowStartSeconds;
    final Bundle extras;
    final int requiredNetwork;

    Task(Class<? extends GcmTaskService> service, String tag, long windowStartSeconds, Bundle extras,
            int requiredNetwork) {
        this.service = service;
        this.tag = tag;
        this.windowStartSeconds = windowStartSeconds;
        this.extras = extras;
        this.requiredNetwork = requiredNetwork;
    }
}
