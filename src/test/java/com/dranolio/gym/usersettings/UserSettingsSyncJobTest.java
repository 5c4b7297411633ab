package com.dranolio.gym.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.activities.UpdateWorkoutDataActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.devland.esperandro.Esperandro;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J17: the "ask for rating" setting is reconciled with user/v1/status/gym when the workout data
 * is updated, and every later change is pushed (through a GCM task when offline).
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsSyncJobTest {

    private static final String EMAIL = "settings@example.com";
    private static final String PASSWORD = "secret123";
    private static final String KEY = "shouldAskForRating";

    private Application app;
    private UserSettingsPreferencesHelper userSettings;

    @Before
    public void logIn() throws Exception {
        // Esperandro keeps its preference objects in a static cache; a previous test's ones would
        // point at that test's application.
        Field cache = Esperandro.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        app = AppHarness.prepare();
        AppHarness.createConfirmedAccount(EMAIL, PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginButton).performClick();
        AppHarness.idleUntil(() -> login.findViewById(R.id.emailEdit) != null);
        ((EditText) login.findViewById(R.id.emailEdit)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(PASSWORD);
        login.findViewById(R.id.loginButton).performClick();
        AppHarness.idleUntil(login::isFinishing);
        userSettings = Esperandro.getPreferences(UserSettingsPreferencesHelper.class, app);
    }

    @After
    public void resetGraph() {
        shadowOf(Looper.getMainLooper()).idle();
        DIProvider.reset();
    }

    @Test
    public void localSettingIsUploadedThenChangesArePushed() throws Exception {
        updateWorkoutData();
        AppHarness.idleUntil(() -> "true".equals(backendValue()));
        assertFalse(Esperandro.getPreferences(DevicePreferencesHelper.class, app).shouldSyncUserSettings());

        // As the rate-app dialog's "don't ask again" answer stores it.
        userSettings.shouldAskForRating(false);
        AppHarness.idleUntil(() -> "false".equals(backendValue()));
    }

    @Test
    public void backendValueSetElsewhereReplacesTheLocalOne() throws Exception {
        patchBackend("false");
        updateWorkoutData();
        AppHarness.idleUntil(() -> !userSettings.shouldAskForRating());
        assertEquals("false", backendValue());
    }

    @Test
    public void changeMadeOfflineReachesTheBackendThroughTheTask() throws Exception {
        updateWorkoutData();
        AppHarness.idleUntil(() -> "true".equals(backendValue()));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        userSettings.shouldAskForRating(false);
        AppHarness.idleUntil(() -> "false".equals(backendValue()));
    }

    private static void updateWorkoutData() throws Exception {
        UpdateWorkoutDataActivity update = Robolectric.buildActivity(UpdateWorkoutDataActivity.class).setup().get();
        AppHarness.idleUntil(update::isFinishing);
    }

    /** The value of the setting the backend holds for the logged-in user (null when unset). */
    private String backendValue() throws Exception {
        try (Response response = new OkHttpClient().newCall(authorized().build()).execute()) {
            JsonObject status = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("status");
            return status.has(KEY) ? status.get(KEY).getAsString() : null;
        }
    }

    /** The setting as another device of the same user stored it. */
    private void patchBackend(String value) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"status\":{\"" + KEY + "\":\"" + value + "\"}}");
        new OkHttpClient().newCall(authorized().patch(body).build()).execute().close();
    }

    private Request.Builder authorized() {
        String token = new UserObjectStore(app, GsonInstanceBuilder.getConfiguredGsonBuilder().create()).getCredentials().getAuthToken();
        return new Request.Builder().url(BackendServers.API_BASE_URL + "user/v1/status/gym")
                .header("Authorization", "Bearer " + token);
    }
}
