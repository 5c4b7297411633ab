/*
 * Checks through the PackageManager whether an app package is installed, with a shortcut for the
 * Google Play Store package.
 */
package com.dranolio.gym.util;

import android.content.Context;
import android.content.pm.PackageManager;

import timber.log.Timber;

public class PackageUtils {

    private final Context context;

    public PackageUtils(Context context) {
        this.context = context;
    }

    public boolean isGooglePlayStoreAvailable() {
        return isPackageInstalled("com.android.vending");
    }

    public boolean isPackageInstalled(String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            // Flags 0 requests no extra data; only the exception matters. A missing package is
            // logged through Timber and reported as false.
            manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, packageName);
            return false;
        }
        return true;
    }
}
