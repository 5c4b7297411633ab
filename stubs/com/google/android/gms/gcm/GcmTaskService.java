// Stand-in for com.google.android.gms.gcm.GcmTaskService of Google Play services GCM Network
// Manager (vendor SDK, not served by any registry here). GcmNetworkManager creates the service,
// attaches the application context and calls onRunTask off the main thread.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void attach(Context context) {
        attachBaseContext(context);
    }
}
