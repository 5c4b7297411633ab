/*
 * Reports whether any installed activity can handle a given Intent.
 */
package com.dranolio.gym.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class IntentUtils {

    private IntentUtils() {

    }

    public static boolean isIntentSafe(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities =
                packageManager.queryIntentActivities(intent, 0);
        // Returns true when at least one activity resolves the intent (queried with no flags), so
        // callers can check before starting it.
        return !activities.isEmpty();


    }

}
