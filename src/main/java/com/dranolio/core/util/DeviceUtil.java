package com.dranolio.core.util;

import android.content.Context;
import android.os.Build;

public final class DeviceUtil {

    private DeviceUtil() {
        // prevents instantiation
    }

    /**
     * Returns true if device is running on an android version that is
     * equal or greater to minVersion and equal or smaller than maxVersion
     */
    public static boolean isBetweenAndroidVersions(int minVersion, int maxVersion) {
        return Build.VERSION.SDK_INT >= minVersion
                && Build.VERSION.SDK_INT <= maxVersion;
    }

    /**
     * Reads a boolean resource, so the answer follows the resource qualifiers rather than a
     * runtime size check.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }
}
