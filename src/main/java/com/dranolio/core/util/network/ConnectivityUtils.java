/*
 * Checks whether the active network reports itself as connected, using the NetworkInfo that
 * ConnectivityManager returns for the active network.
 */
package com.dranolio.core.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityUtils {

    private ConnectivityUtils() {
        // prevents instantiation
    }

    /**
     * Returns true if the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and this counts as offline; an
        // active network that is still connecting also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
