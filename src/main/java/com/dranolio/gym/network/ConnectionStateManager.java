/*
 * Reports whether the device is online by passing the Context given at construction to
 * ConnectivityUtils.isOnline.
 */
package com.dranolio.gym.network;

import android.content.Context;

import com.dranolio.core.util.network.ConnectivityUtils;

public class ConnectionStateManager {

    private final Context context;

    public ConnectionStateManager(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        return ConnectivityUtils.isOnline(context);
    }
}
