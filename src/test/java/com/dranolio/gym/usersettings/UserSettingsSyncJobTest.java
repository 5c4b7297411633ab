package com.dranolio.gym.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.google.gson.JsonObject;

import de.devland.esperandro.Esperandro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "ask for rating" setting is reconciled with user/v1/status/gym when the workout data
 * is updated, and every later change is pushed (through a GCM task when offline).
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsSyncJobTest {

    private static final String STATUS = BackendServers.API_BASE_URL + "user/v1/status/gym";
    private static final String KEY = "shouldAskForRating";

    private Application app;
    private UserSettingsPreferencesHelper userSettings;

    @Before
    public void logIn() throws Exception {
        app = AppHarness.prepare();
        AppHarness.logInThroughScreens("settings@example.com");
        userSettings = Esperandro.getPreferences(UserSettingsPreferencesHelper.class, app);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void localSettingIsUploadedThenChangesArePushed() throws Exception {
        AppHarness.updateWorkoutData(null);
        AppHarness.idleUntil(() -> "true".equals(backendValue()));
        assertFalse(Esperandro.getPreferences(DevicePreferencesHelper.class, app).shouldSyncUserSettings());

        // As the rate-app dialog's "don't ask again" answer stores it.
        userSettings.shouldAskForRating(false);
        AppHarness.idleUntil(() -> "false".equals(backendValue()));
    }

    @Test
    public void backendValueSetElsewhereReplacesTheLocalOne() throws Exception {
        patchBackend("false");
        AppHarness.updateWorkoutData(null);
        AppHarness.idleUntil(() -> !userSettings.shouldAskForRating());
        assertEquals("false", backendValue());
    }

    @Test
    public void changeMadeOfflineReachesTheBackendOnceTheNetworkIsBack() throws Exception {
        AppHarness.updateWorkoutData(null);
        AppHarness.idleUntil(() -> "true".equals(backendValue()));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        userSettings.shouldAskForRating(false);
        // The task waits while the device is offline, then sends the change.
        Thread.sleep(1000);
        assertEquals("true", backendValue());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppHarness.idleUntil(() -> "false".equals(backendValue()));
    }

    /** The value of the setting the backend holds for the logged-in user (null when unset). */
    private static String backendValue() throws Exception {
        JsonObject status = AppHarness.getJson(STATUS).getAsJsonObject("status");
        return status.has(KEY) ? status.get(KEY).getAsString() : null;
    }

    /** The setting as another device of the same user stored it. */
    private static void patchBackend(String value) throws Exception {
        AppHarness.send("PATCH", STATUS, "{\"status\":{\"" + KEY + "\":\"" + value + "\"}}");
    }
}
