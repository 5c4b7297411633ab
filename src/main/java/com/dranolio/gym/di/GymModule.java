/*
 * Builds app-level objects from the application Context or from other bindings passed in as
 * parameters. The analytics methods form a chain. provideAnalytics configures the shared
 * GoogleAnalytics, and provideTracker makes a Tracker from it. provideGoogleTracker then wraps
 * that Tracker, the analytics instance and a UserObjectStore into one DranolioTracker. The module
 * keeps no state, so whether an object is shared depends only on how often the graph calls each
 * method.
 */
package com.dranolio.gym.di;

import android.content.Context;

import com.dranolio.core.util.tracking.DranolioTracker;
import com.dranolio.core.util.tracking.GoogleAnalyticsTracker;
import com.dranolio.gym.R;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.rateapp.DefaultRateAppManager;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.gym.util.DisablableGoogleTracker;
import com.dranolio.gym.util.NetworkManager;
import com.dranolio.gym.util.PackageUtils;
import com.dranolio.gym.util.VideoDownloadEvent;
import com.dranolio.rateapp.RateAppManager;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.gson.Gson;

import rx.subjects.PublishSubject;

public class GymModule {

    protected Gson provideGson() {
        return GsonInstanceBuilder.getConfiguredGsonBuilder().create();
    }

    /**
     * Each call creates a separate subject. Publishers and subscribers see each other's
     * VideoDownloadEvents only when they hold the same instance.
     */
    protected PublishSubject<VideoDownloadEvent> providesVideoEventBus() {
        return PublishSubject.create();
    }

    protected GcmNetworkManager provideGcmNetworkManager(Context context) {
        return GcmNetworkManager.getInstance(context);
    }

    String provideLocale(Context context) {
        // Returns the supported_language string resource as resolved for the current
        // configuration, not the device locale itself.
        return context.getString(R.string.supported_language);
    }

    /**
     * Google analytics Tracker
     */
    public DranolioTracker provideGoogleTracker(Context context, Tracker tracker, com.google.android.gms.analytics.GoogleAnalytics analytics,
        UserObjectStore userObjectStore) {
        // The same Tracker goes to both GoogleAnalyticsTracker and DisablableGoogleTracker, so
        // both wrappers refer to one tracker object.
        GoogleAnalyticsTracker googleAnalyticsTracker = new GoogleAnalyticsTracker(context, tracker);

        return new DisablableGoogleTracker(tracker, googleAnalyticsTracker, analytics, userObjectStore);
    }

    public com.google.android.gms.analytics.GoogleAnalytics provideAnalytics(Context context) {
        com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context);
        // When google_tracking_enabled is false, dry-run mode is turned on, and Google Analytics
        // then builds hits without sending them. getInstance returns a shared instance, so this
        // setting applies to every tracker made from it.
        analytics.setDryRun(!context.getResources().getBoolean(R.bool.google_tracking_enabled));
        return analytics;
    }

    public Tracker provideTracker(com.google.android.gms.analytics.GoogleAnalytics analytics) {
        Tracker tracker = analytics.newTracker(R.xml.global_tracker);
        tracker.enableAdvertisingIdCollection(true);
        return tracker;
    }

    PackageUtils providePackageUtils(Context context) {
        return new PackageUtils(context);
    }

    NetworkManager provideNetworkManager(Context context) {
        return new NetworkManager(context);
    }

    RateAppManager provideRateAppManager(DevicePreferencesHelper devicePreferencesHelper, PackageUtils packageUtils,
        NetworkManager networkManager, UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
        return new DefaultRateAppManager(devicePreferencesHelper, packageUtils, networkManager,
            userSettingsPreferencesHelper);
    }

    public static final String PUBLIC_LITE_APP_KEY = "YOUR_PUBLIC_LITE_APP_KEY";
}
