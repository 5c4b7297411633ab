/*
 * Robolectric tests of tracking consent and error reporting after a login through the screens. The
 * first test opens settings and clicks the "personalized_marketing" preference twice, waiting each
 * time until GaHelper.trackingEnabled and the Google Analytics app opt-out have both flipped. The
 * second logs a warning and an error through Timber and checks, in ShadowLog's "CrashlyticsCore"
 * entries, that only the error arrives, with its exception object. logged scans those entries by
 * priority and message prefix.
 */
package com.dranolio.gym.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.util.Log;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.SettingsActivity;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

/**
 * Analytics follow the user's personalized-marketing consent; errors reach the crash
 * reporter.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingConsentJobTest {

    private Application app;

    @Before
    public void logIn() throws Exception {
        app = AppHarness.prepare();
        AppHarness.logInThroughScreens("tracked@example.com");
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void consentSwitchInSettingsTurnsTrackingOffAndOn() throws Exception {
        // MainActivity is set up before the checks in both tests.
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);
        // Starting state: tracking on and no opt-out, so each click below has a visible change to
        // wait for.
        assertTrue(GaHelper.trackingEnabled);
        assertFalse(analytics.getAppOptOut());

        // The settings screen's current fragment is cast to reach its preferences by key.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) AppHarness.currentFragment(settings);
        fragment.findPreference("personalized_marketing").performClick();
        // Polled, not checked once; both flags must have changed before the wait ends.
        AppHarness.idleUntil(() -> !GaHelper.trackingEnabled && analytics.getAppOptOut());

        fragment.findPreference("personalized_marketing").performClick();
        AppHarness.idleUntil(() -> GaHelper.trackingEnabled && !analytics.getAppOptOut());
    }

    @Test
    public void crashReporterGetsTheErrors() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Timber.w("Slow response");
        IOException error = new IOException("disk full");
        Timber.e(error, "Cannot save workout");
        // Warnings are not passed on; only the error entry is expected.
        assertFalse(logged(Log.WARN, "Slow response"));
        assertTrue(logged(Log.ERROR, "Cannot save workout"));
        boolean exceptionReported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrashlyticsCore")) {
            // Identity comparison: the very exception object given to Timber must arrive, not one
            // with the same message.
            exceptionReported |= item.throwable == error;
        }
        assertTrue(exceptionReported);
    }

    /** Whether the crash reporter (stand-in, writing to the log) got the message. */
    private static boolean logged(int priority, String message) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("CrashlyticsCore");
        for (ShadowLog.LogItem item : items) {
            // Priority must match exactly, and the logged message only has to begin with the
            // expected text.
            if (item.type == priority && item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }
}
