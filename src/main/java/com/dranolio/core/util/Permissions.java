/*
 * Static helpers for Android runtime permissions: checking current grants, validating the arrays
 * passed to a permission-request result callback, reporting whether all were granted to tracking,
 * and checking overlay permission. Each grant check uses PackageManager.PERMISSION_GRANTED as the
 * only passing value.
 */
package com.dranolio.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.dranolio.core.util.tracking.Category;
import com.dranolio.core.util.tracking.DranolioTracking;

import java.util.Arrays;
import java.util.List;

public final class Permissions {

    private Permissions() {
        // prevents instantiation
    }

    /**
     * Stops at the first permission that is not granted. With no permissions passed, the loop
     * never runs and the method returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matching uses length and membership only, so order does not matter: permissions [CAMERA,
     * LOCATION] match expected LOCATION, CAMERA.
     */
    public static boolean allPermissionsGranted(int requestCode,
                                                String[] permissions,
                                                int[] grantResults,
                                                int expectedRequestCode,
                                                String... expectedPermissions) {
        if (requestCode != expectedRequestCode) {
            return false;
        }
        if (permissions.length != expectedPermissions.length) {
            return false;
        }
        List<String> permissionList = Arrays.asList(permissions);
        for (String permission : expectedPermissions) {
            if (!permissionList.contains(permission)) {
                return false;
            }
        }
        // Grant results are checked as a whole, not paired with permission names, so one denied
        // entry makes the method return false.
        return allResultsGranted(grantResults);
    }

    public static void trackPermissionResult(DranolioTracking tracking,
                                             int eventIdentifier,
                                             int[] results) {
        boolean allowed = allResultsGranted(results);
        // The outcome is recorded as a numeric value: 1 when every result is granted, 0 otherwise.
        tracking.trackLabelValueEvent(Category.PERMISSIONS, eventIdentifier,
                R.string.event_label_permissions_allowed, allowed ? 1L : 0L);
    }

    /**
     * An empty results array counts as all granted, because the loop never finds a failure.
     */
    private static boolean allResultsGranted(int[] results) {
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean canDrawOverlays(Context context) {
        // Below Android M the overlay permission is treated as granted; the short-circuit also
        // stops Settings.canDrawOverlays, which exists only from M, from being called on older
        // versions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
