/*
 * Opens web addresses in a Custom Tab styled with the app's dark text color, a page title and a
 * URL bar that hides on scroll. The string and resource-id entry points both lead to launchUri,
 * which shows a long toast instead of launching when the intent check fails.
 */
package com.dranolio.gym.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.dranolio.gym.R;

public final class UrlLauncher {
  public static void launchUri(Activity activity, Uri uri) {
    CustomTabsIntent customTabsIntent =
        new CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(activity, R.color.textColorDark))
            .setShowTitle(true)
            .enableUrlBarHiding()
            .build();

    // The URI is set on the tab's own intent so the check below tests the exact intent that
    // launchUrl will start.
    Intent intent = customTabsIntent.intent;
    intent.setData(uri);

    if (IntentUtils.isIntentSafe(activity, intent)) {
      customTabsIntent.launchUrl(activity, uri);
    } else {
      // No app can handle the intent
      Toast.makeText(activity, R.string.fl_browser_app_not_found, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * url is a string resource id, resolved through the activity before parsing.
   */
  public static void launchUrlRes(Activity activity, int url) {
    launchUrl(activity, activity.getString(url));
  }

  public static void launchUrl(Activity activity, String url) {
    launchUri(activity, Uri.parse(url));
  }

  private UrlLauncher() {}
}
