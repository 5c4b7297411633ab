package com.dranolio.gym.activities;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.LoginEmailParams;
import com.dranolio.gym.network.services.user.dranolio.LoginResponse;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserCredentials;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4: on start the app data is synced with a valid session and the user is routed by the
 * assessment.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateWorkoutDataJobTest {

    static final String GYM = BackendServers.GYM_BASE_URL;
    /** What the onboarding screens save: goals and body parts, then the assessment's levels. */
    static final String GOALS = "{\"goal_foci\":[\"lose_weight\"],\"body_parts\":[\"arms\"]}";
    static final String LEVELS = "{\"strength_level\":1,\"barbell_level\":1,\"conditioning_level\":1}";
    /** The app's JSON setup, as its stores use it. */
    static final Gson GSON = GsonInstanceBuilder.getConfiguredGsonBuilder().create();

    private Application app;
    private GymUserManager gymUserManager;

    @Before
    public void setUp() throws Exception {
        DIProvider.reset();
        app = AppHarness.prepare();
        gymUserManager = new GymUserManager(app, GSON);
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        DIProvider.reset();
        BackendServers.start();
    }

    @Test
    public void startSyncsTheDataAndSendsANewUserToOnboarding() throws Exception {
        logIn(app, "ann@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();

        UpdateWorkoutDataActivity update = run(request.intent);

        // Texts, every workout type, gym profile, subscription state and user settings are synced.
        assertEquals(33, update.translationDao.count());
        assertEquals(2, update.barbellCoupletDao.count());
        assertTrue(update.barbellWorkoutDao.count() > 0 && update.exerciseChallengeDao.count() > 0
                && update.rowingDao.count() > 0);
        assertNotNull(gymUserManager.getUser());
        assertFalse(gymUserManager.isCoachUser());
        assertEquals("{\"status\":{\"shouldAskForRating\":\"true\"}}",
                send("GET", BackendServers.API_BASE_URL + "user/v1/status/gym", null));
        // No goals yet: onboarding opens and the main screen is told to close.
        assertEquals(OnboardingOptionsActivity.class.getName(),
                shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UpdateWorkoutDataActivity.RESULT_FINISH_MAIN_ACTIVITY, shadowOf(update).getResultCode());
        shadowOf(main).receiveResult(request.intent, shadowOf(update).getResultCode(), null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void goalsWithoutLevelsOpenTheAssessmentAndACompleteOneLetsTheUserGoOnEvenOffline() throws Exception {
        int userId = logIn(app, "bob@example.com");
        send("PATCH", GYM + "assessment", GOALS);

        UpdateWorkoutDataActivity update = run(null);
        Intent assessment = shadowOf(update).getNextStartedActivity();
        assertEquals(OnboardingAssessmentActivity.class.getName(), assessment.getComponent().getClassName());
        assertFalse(assessment.getBooleanExtra("EXTRA_IS_COACH_USER", true));
        assertNotNull(assessment.getSerializableExtra("EXTRA_FIRST_WORKOUT"));
        assertEquals(UpdateWorkoutDataActivity.RESULT_FINISH_MAIN_ACTIVITY, shadowOf(update).getResultCode());

        send("PATCH", GYM + "users/" + userId, LEVELS);
        update = run(null);
        assertNull(shadowOf(update).getNextStartedActivity());
        assertNotEquals(UpdateWorkoutDataActivity.RESULT_FINISH_MAIN_ACTIVITY, shadowOf(update).getResultCode());
        assertEquals(Collections.singleton(TrainingGoals.LOSE_WEIGHT), gymUserManager.getCoachGoalFoci());

        setOnline(false);
        assertTrue(start().isFinishing());
    }

    @Test
    public void offlineItWaitsForTheDataAndACompleteAssessment() throws Exception {
        logIn(app, "cy@example.com");
        setOnline(false);
        UpdateWorkoutDataActivity update = start();
        assertEquals(View.VISIBLE, update.retryButton.getVisibility());
        assertNotNull(update.getSupportFragmentManager().findFragmentByTag("internet error"));
        // Without any data leaving means logging in again.
        update.onBackPressed();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(update).getNextStartedActivity().getComponent().getClassName());

        setOnline(true);
        run(null);
        shadowOf(app).clearNextStartedActivities();
        setOnline(false);
        // The data is there but the new user has not done the assessment yet.
        update = start();
        assertFalse(update.isFinishing());
        assertEquals(View.VISIBLE, update.retryButton.getVisibility());
        update.onBackPressed();
        assertTrue(update.isFinishing());
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    @Test
    public void anUnreachableBackendShowsRetryUnlessOlderDataIsThere() throws Exception {
        logIn(app, "dan@example.com");
        BackendServers.stop();
        // Shown, so that the retry click's debounce (ButterKnife) is lifted again.
        UpdateWorkoutDataActivity update = Robolectric.buildActivity(UpdateWorkoutDataActivity.class).setup().get();
        AppHarness.idleUntil(() -> update.retryButton.getVisibility() == View.VISIBLE);
        assertFalse(update.isFinishing());

        BackendServers.start();
        update.retryButton.performClick();
        AppHarness.idleUntil(update::isFinishing);
        assertEquals(2, update.barbellCoupletDao.count());

        BackendServers.stop();
        assertTrue(run(null).isFinishing());
    }

    @Test
    public void anExpiredSessionIsRenewedForTheSync() throws Exception {
        logIn(app, "eve@example.com");
        UserObjectStore store = new UserObjectStore(app, GSON);
        UserCredentials credentials = store.getCredentials();
        credentials.setAuthToken("expired");
        credentials.setExpiryTime(System.currentTimeMillis() - 1000);
        store.saveCreds(credentials);

        run(null);

        assertNotNull(gymUserManager.getUser());
        assertNotEquals("expired", store.getCredentials().getAuthToken());
        assertTrue(store.getCredentials().getExpiryTime() > System.currentTimeMillis());
    }

    @Test
    public void aLostSubscriptionReopensTheMainScreenOnceOnboardingIsDone() throws Exception {
        // A coach whose subscription the backend no longer knows.
        int userId = logIn(app, "fay@example.com");
        gymUserManager.setCoachStatus(true);

        UpdateWorkoutDataActivity update = run(null);
        assertFalse(gymUserManager.isCoachUser());
        assertEquals(OnboardingOptionsActivity.class.getName(),
                shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gymUserManager.getForceUpdateFlag());

        send("PATCH", GYM + "assessment", GOALS);
        send("PATCH", GYM + "users/" + userId, LEVELS);
        update = run(null);
        Intent main = shadowOf(update).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(MainActivity.TabNavigation.COACH.getTabPosition(), main.getIntExtra("start_tab", -1));
        assertFalse(gymUserManager.getForceUpdateFlag());
    }

    private static UpdateWorkoutDataActivity start() {
        UpdateWorkoutDataActivity update = Robolectric.buildActivity(UpdateWorkoutDataActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return update;
    }

    /**
     * Runs the update screen (the intent MainActivity starts it with, or its own) to its end.
     */
    public static UpdateWorkoutDataActivity run(Intent intent) throws Exception {
        final UpdateWorkoutDataActivity update = Robolectric.buildActivity(UpdateWorkoutDataActivity.class,
                intent != null ? intent : UpdateWorkoutDataActivity.newIntent(RuntimeEnvironment.getApplication()))
                .create().get();
        AppHarness.idleUntil(update::isFinishing);
        return update;
    }

    static void setOnline(boolean online) {
        ConnectivityManager connectivityManager = RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    /**
     * A confirmed account logged in through the user API, stored as LoginFragment stores it.
     *
     * @return the user's id
     */
    public static int logIn(Application app, String email) throws Exception {
        AppHarness.createConfirmedAccount(email, "secret123");
        LoginResponse login = new Retrofit.Builder().baseUrl(BackendServers.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(DranolioUserApi.class)
                .loginUsingEmail(LoginEmailParams.create(email, "secret123")).toBlocking().single();
        UserObjectStore store = new UserObjectStore(app, GSON);
        store.saveUserObject(login.user);
        store.saveCreds(new UserCredentials(login.auth));
        return login.user.id;
    }

    /**
     * Calls the backend replacement as the logged-in user, as other screens of the app do (the
     * onboarding saves answers and levels, the store a purchase).
     *
     * @return the answer's body
     */
    public static String send(String method, String url, String json) throws IOException {
        String token = new UserObjectStore(RuntimeEnvironment.getApplication(), GSON).getCredentials()
                .getAuthToken();
        Request request = new Request.Builder().url(url).header("Authorization", "Bearer " + token)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.message(), response.isSuccessful());
            return response.body().string();
        }
    }
}
