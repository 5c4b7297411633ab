// Stand-in for io.fabric.sdk.android.Fabric of the Fabric SDK (vendor SDK, not served by any
// registry here). It only records the kits it is started with in android.util.Log; no network.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i(TAG, "Initializing " + kit.getClass().getName());
        }
        return new Fabric();
    }
}
