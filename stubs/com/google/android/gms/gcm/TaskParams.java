// Stand-in for com.google.android.gms.gcm.TaskParams of Google Play services GCM Network Manager
// (vendor SDK, not served by any registry here).
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {

    private final Bundle extras;

    TaskParams(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
