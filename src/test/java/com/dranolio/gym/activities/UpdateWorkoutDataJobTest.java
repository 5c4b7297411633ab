/*
 * Drives the startup sync screen, UpdateWorkoutDataActivity, under Robolectric after a user has
 * logged in through AppHarness, and checks what it stores and where it sends the user. The tests
 * cover a fresh sync, a finished onboarding, offline starts, an unreachable backend, an expired
 * session and a lost subscription. setUp builds a fresh Application and a GymUserManager over it,
 * which the tests use to read and change the stored user's state. The start helper only creates
 * the activity, and setOnline swaps the shadowed active network for a connected Wi-Fi one or none.
 * Offline cases are built with these two helpers.
 */
package com.dranolio.gym.activities;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserCredentials;
import com.dranolio.gym.user.UserObjectStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.dranolio.gym.AppHarness.logInThroughApi;
import static com.dranolio.gym.AppHarness.send;
import static com.dranolio.gym.AppHarness.updateWorkoutData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On start the app data is synced with a valid session and the user is routed by the
 * assessment.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateWorkoutDataJobTest {

    /**
     * The Application from AppHarness.prepare(); the user manager and setOnline's
     * ConnectivityManager both work over it.
     */
    private Application app;
    private GymUserManager gymUserManager;

    @Before
    public void setUp() throws Exception {
        // prepare() must run first, because the manager on the next line is built over the
        // Application it returns.
        app = AppHarness.prepare();
        gymUserManager = new GymUserManager(app, GsonInstanceBuilder.getDefaultGsonInstance());
    }

    @After
    public void tearDown() throws Exception {
        // Pairs with AppHarness.prepare() in setUp, so each test starts from its own harness
        // state.
        AppHarness.reset();
    }

    @Test
    public void startSyncsTheDataAndSendsANewUserToOnboarding() throws Exception {
        // A session must exist before MainActivity starts, since MainActivity is what launches the
        // sync for a result.
        logInThroughApi("ann@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same request intent both runs the sync screen and carries its result back to
        // MainActivity.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();

        UpdateWorkoutDataActivity update = updateWorkoutData(request.intent);

        // Texts, every workout type, gym profile, subscription state and user settings are synced.
        assertEquals(39, update.translationDao.count());
        // Four couplets is the count the local backend serves; another test's retry expects the
        // same number.
        assertEquals(4, update.barbellCoupletDao.count());
        assertTrue(update.barbellWorkoutDao.count() > 0 && update.exerciseChallengeDao.count() > 0
                && update.rowingDao.count() > 0);
        assertNotNull(gymUserManager.getUser());
        assertFalse(gymUserManager.isCoachUser());
        // This is read from the backend itself, not from the app, so it checks the server-side
        // status for this user.
        assertEquals("{\"status\":{\"shouldAskForRating\":\"true\"}}",
                send("GET", BackendServers.API_BASE_URL + "user/v1/status/gym", null));
        // No goals yet: onboarding opens and the main screen is told to close.
        assertEquals(OnboardingOptionsActivity.class.getName(),
                shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UpdateWorkoutDataActivity.RESULT_FINISH_MAIN_ACTIVITY, shadowOf(update).getResultCode());
        // Delivers the sync's result code to MainActivity as if the screen had returned;
        // RESULT_FINISH_MAIN_ACTIVITY makes it finish.
        shadowOf(main).receiveResult(request.intent, shadowOf(update).getResultCode(), null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void onboardingAndTheAssessmentDoneOnceLetTheUserGoOnEvenOffline() throws Exception {
        logInThroughApi("bob@example.com");
        // The first sync (null intent) leads into onboarding; a second sync after it finds goals
        // and starts nothing.
        AppHarness.onboard(updateWorkoutData(null), Gender.FEMALE, TrainingGoals.LOSE_WEIGHT);

        UpdateWorkoutDataActivity update = updateWorkoutData(null);
        assertNull(shadowOf(update).getNextStartedActivity());
        assertNotEquals(UpdateWorkoutDataActivity.RESULT_FINISH_MAIN_ACTIVITY, shadowOf(update).getResultCode());
        // The answers are the user's gender, levels and goals.
        GymUser user = gymUserManager.getUser();
        assertEquals(Gender.FEMALE, user.gender);
        assertTrue(user.barbellLevel != null && user.strengthLevel != null && user.conditioningLevel != null);
        assertEquals(Collections.singleton(TrainingGoals.LOSE_WEIGHT), gymUserManager.getCoachGoalFoci());

        setOnline(false);
        // With data and a finished assessment stored, an offline start finishes the screen at once
        // instead of waiting.
        assertTrue(start().isFinishing());
    }

    @Test
    public void offlineItWaitsForTheDataAndACompleteAssessment() throws Exception {
        logInThroughApi("cy@example.com");
        // Offline before any sync, so nothing is stored yet and the screen shows retry plus the
        // "internet error" fragment.
        setOnline(false);
        UpdateWorkoutDataActivity update = start();
        assertEquals(View.VISIBLE, update.retryButton.getVisibility());
        assertNotNull(update.getSupportFragmentManager().findFragmentByTag("internet error"));
        // Without any data leaving means logging in again.
        update.onBackPressed();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(update).getNextStartedActivity().getComponent().getClassName());

        // One online sync fills the data. Clearing the started activities keeps the later null
        // check from seeing activities queued by that sync.
        setOnline(true);
        updateWorkoutData(null);
        shadowOf(app).clearNextStartedActivities();
        setOnline(false);
        // The data is there but the new user has not done the assessment yet.
        update = start();
        assertFalse(update.isFinishing());
        assertEquals(View.VISIBLE, update.retryButton.getVisibility());
        update.onBackPressed();
        // With data but no assessment, back only finishes the screen; it opens neither login nor
        // anything else.
        assertTrue(update.isFinishing());
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    @Test
    public void anUnreachableBackendShowsRetryUnlessOlderDataIsThere() throws Exception {
        logInThroughApi("dan@example.com");
        // Stopping the backend makes the first sync fail, so retry must appear while the screen
        // stays open.
        BackendServers.stop();
        // Shown, so that the retry click's debounce (ButterKnife) is lifted again.
        UpdateWorkoutDataActivity update = Robolectric.buildActivity(UpdateWorkoutDataActivity.class).setup().get();
        AppHarness.idleUntil(() -> update.retryButton.getVisibility() == View.VISIBLE);
        assertFalse(update.isFinishing());

        BackendServers.start();
        update.retryButton.performClick();
        AppHarness.idleUntil(update::isFinishing);
        assertEquals(4, update.barbellCoupletDao.count());

        // Data from the retry is now stored, so the sync finishes even though the backend is
        // unreachable again.
        BackendServers.stop();
        assertTrue(updateWorkoutData(null).isFinishing());
    }

    @Test
    public void anExpiredSessionIsRenewedForTheSync() throws Exception {
        logInThroughApi("eve@example.com");
        UserObjectStore store = AppHarness.userStore();
        UserCredentials credentials = store.getCredentials();
        // Sets the local expiry one second in the past, while expireIdTokens makes the backend
        // reject the old token too.
        credentials.setExpiryTime(System.currentTimeMillis() - 1000);
        store.saveCreds(credentials);
        BackendServers.expireIdTokens();
        // The backend answers the expired session 419, which the app reads as such.
        assertEquals(419, status(credentials));

        updateWorkoutData(null);

        assertNotNull(gymUserManager.getUser());
        // The stored credentials were replaced by the sync: the backend accepts them and their
        // expiry lies in the future.
        assertEquals(200, status(store.getCredentials()));
        assertTrue(store.getCredentials().getExpiryTime() > System.currentTimeMillis());
    }

    @Test
    public void aLostSubscriptionReopensTheMainScreenOnceOnboardingIsDone() throws Exception {
        // A coach whose subscription the backend no longer knows.
        logInThroughApi("fay@example.com");
        // Marks the user as a coach locally; the sync clears this and raises the force-update flag
        // because the backend knows no subscription.
        gymUserManager.setCoachStatus(true);

        UpdateWorkoutDataActivity update = updateWorkoutData(null);
        assertFalse(gymUserManager.isCoachUser());
        assertTrue(gymUserManager.getForceUpdateFlag());

        AppHarness.onboard(update, Gender.MALE, TrainingGoals.BUILD_MUSCLE);
        // Once onboarding is done, the flagged sync opens MainActivity on the coach tab and lowers
        // the flag again.
        update = updateWorkoutData(null);
        Intent main = shadowOf(update).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(MainActivity.TabNavigation.COACH.getTabPosition(), main.getIntExtra("start_tab", -1));
        assertFalse(gymUserManager.getForceUpdateFlag());
    }

    /** The gym backend's answer to the user's profile with the session's token. */
    private static int status(UserCredentials credentials) throws Exception {
        // GET on the user's profile with the Authorization header built from the given
        // credentials. Only the HTTP code is returned, and try-with-resources closes the response.
        Request request = new Request.Builder().url(BackendServers.GYM_BASE_URL + "users/"
                + AppHarness.userStore().getDranolioUser().id)
                .header("Authorization", AuthManager.createAuthString(credentials)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }

    private static UpdateWorkoutDataActivity start() {
        // Only create() runs, not start or resume. Idling the main looper then lets work posted
        // during onCreate, such as an early finish, happen before the caller checks.
        UpdateWorkoutDataActivity update = Robolectric.buildActivity(UpdateWorkoutDataActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return update;
    }

    private static void setOnline(boolean online) {
        ConnectivityManager connectivityManager = RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class);
        // A null active network is how offline is modelled; online is a connected Wi-Fi network.
        shadowOf(connectivityManager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }
}
