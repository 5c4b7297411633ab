/*
 * Answers whether the device is online through ConnectivityUtils.isOnline, using the context given
 * at construction.
 */
package com.dranolio.gym.util;

import android.content.Context;

import com.dranolio.core.util.network.ConnectivityUtils;

public class NetworkManager {

    private final Context context;

    public NetworkManager(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return ConnectivityUtils.isOnline(context);
    }
}
