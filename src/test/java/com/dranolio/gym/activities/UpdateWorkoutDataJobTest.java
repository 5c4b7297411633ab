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
import com.dranolio.gym.network.GsonInstanceBuilder;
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
 * J4: on start the app data is synced with a valid session and the user is routed by the
 * assessment.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateWorkoutDataJobTest {

    private static final String GYM = BackendServers.GYM_BASE_URL;
    /** What the onboarding screens save: goals and body parts, then the assessment's levels. */
    private static final String GOALS = "{\"goal_foci\":[\"lose_weight\"],\"body_parts\":[\"arms\"]}";
    private static final String LEVELS = "{\"strength_level\":1,\"barbell_level\":1,\"conditioning_level\":1}";

    private Application app;
    private GymUserManager gymUserManager;

    @Before
    public void setUp() throws Exception {
        app = AppHarness.prepare();
        gymUserManager = new GymUserManager(app, GsonInstanceBuilder.getDefaultGsonInstance());
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void startSyncsTheDataAndSendsANewUserToOnboarding() throws Exception {
        logInThroughApi("ann@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();

        UpdateWorkoutDataActivity update = updateWorkoutData(request.intent);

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
        int userId = logInThroughApi("bob@example.com");
        send("PATCH", GYM + "assessment", GOALS);

        UpdateWorkoutDataActivity update = updateWorkoutData(null);
        Intent assessment = shadowOf(update).getNextStartedActivity();
        assertEquals(OnboardingAssessmentActivity.class.getName(), assessment.getComponent().getClassName());
        assertFalse(assessment.getBooleanExtra("EXTRA_IS_COACH_USER", true));
        assertNotNull(assessment.getSerializableExtra("EXTRA_FIRST_WORKOUT"));
        assertEquals(UpdateWorkoutDataActivity.RESULT_FINISH_MAIN_ACTIVITY, shadowOf(update).getResultCode());

        send("PATCH", GYM + "users/" + userId, LEVELS);
        update = updateWorkoutData(null);
        assertNull(shadowOf(update).getNextStartedActivity());
        assertNotEquals(UpdateWorkoutDataActivity.RESULT_FINISH_MAIN_ACTIVITY, shadowOf(update).getResultCode());
        assertEquals(Collections.singleton(TrainingGoals.LOSE_WEIGHT), gymUserManager.getCoachGoalFoci());

        setOnline(false);
        assertTrue(start().isFinishing());
    }

    @Test
    public void offlineItWaitsForTheDataAndACompleteAssessment() throws Exception {
        logInThroughApi("cy@example.com");
        setOnline(false);
        UpdateWorkoutDataActivity update = start();
        assertEquals(View.VISIBLE, update.retryButton.getVisibility());
        assertNotNull(update.getSupportFragmentManager().findFragmentByTag("internet error"));
        // Without any data leaving means logging in again.
        update.onBackPressed();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(update).getNextStartedActivity().getComponent().getClassName());

        setOnline(true);
        updateWorkoutData(null);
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
        logInThroughApi("dan@example.com");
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
        assertTrue(updateWorkoutData(null).isFinishing());
    }

    @Test
    public void anExpiredSessionIsRenewedForTheSync() throws Exception {
        logInThroughApi("eve@example.com");
        UserObjectStore store = AppHarness.userStore();
        UserCredentials credentials = store.getCredentials();
        credentials.setAuthToken("expired");
        credentials.setExpiryTime(System.currentTimeMillis() - 1000);
        store.saveCreds(credentials);

        updateWorkoutData(null);

        assertNotNull(gymUserManager.getUser());
        assertNotEquals("expired", store.getCredentials().getAuthToken());
        assertTrue(store.getCredentials().getExpiryTime() > System.currentTimeMillis());
    }

    @Test
    public void aLostSubscriptionReopensTheMainScreenOnceOnboardingIsDone() throws Exception {
        // A coach whose subscription the backend no longer knows.
        int userId = logInThroughApi("fay@example.com");
        gymUserManager.setCoachStatus(true);

        UpdateWorkoutDataActivity update = updateWorkoutData(null);
        assertFalse(gymUserManager.isCoachUser());
        assertEquals(OnboardingOptionsActivity.class.getName(),
                shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gymUserManager.getForceUpdateFlag());

        send("PATCH", GYM + "assessment", GOALS);
        send("PATCH", GYM + "users/" + userId, LEVELS);
        update = updateWorkoutData(null);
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

    private static void setOnline(boolean online) {
        ConnectivityManager connectivityManager = RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }
}
