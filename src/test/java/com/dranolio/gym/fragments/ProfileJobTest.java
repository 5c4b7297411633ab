/*
 * Checks that the profile tab shows the signed-in user in a header row and their saved workouts
 * below it, newest first. Setup runs three harness steps in a fixed order: prepare the app, log in
 * through the screens, then run the data update, so the catalog exists before anything is saved.
 * The test posts results straight to the backend with save, then builds the main activity on the
 * profile tab and waits on the adapter's item count. The harness is reset after each test.
 */
package com.dranolio.gym.fragments;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.di.NetworkModule;
import com.dranolio.gym.fragments.save.AbstractSavingParams;
import com.dranolio.gym.fragments.save.BarbellCoupletSavingParams;
import com.dranolio.gym.fragments.save.BarbellWorkoutSavingParams;
import com.dranolio.gym.fragments.save.RoundDetails;
import com.dranolio.gym.fragments.save.WarmUpCoolDownSavingParams;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.user.AuthManager;

import java.io.IOException;
import java.util.ArrayList;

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
import org.robolectric.android.controller.ActivityController;

import static com.dranolio.gym.AppHarness.row;
import static com.dranolio.gym.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * Kept from setup so the test can build activities and intents against the same application
     * object.
     */
    private Application app;

    /** A logged-in user after the data update (catalog and texts stored). */
    @Before
    public void loggedInUser() throws Exception {
        app = AppHarness.prepare();
        AppHarness.logInThroughScreens("athlete@example.com");
        // A null intent is passed here. CoachJobTest passes the intent the retry button started,
        // so the argument is optional for a plain update.
        AppHarness.updateWorkoutData(null);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void profileShowsTheUserAndTheSavedWorkoutsNewestFirst() throws Exception {
        // Three results are saved in all, but the warm-up is expected never to become a row, so
        // only the couplet is listed at first.
        save(WarmUpCoolDownSavingParams.create(null, "warm-up-1", href("warmup")));
        save(BarbellCoupletSavingParams.create(true, true, 40, null, new int[]{3}, href("couplet_squat_press"),
                5, 100, 60, 80, 47.5f, 900));
        // setup() drives the activity through create, start and resume, so the profile fragment's
        // view exists when profileList reads it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(app, MainActivity.TabNavigation.PROFILE_MALE)).setup();
        final RecyclerView list = profileList(controller.get());
        // Two items means the header at position 0 plus the couplet at position 1. The rows load
        // asynchronously, so the test waits instead of asserting at once.
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // the warm-up is left out; the couplet shows the weights of its version: 80 % of the 1RMs,
        // on the 2.5 kg steps of the plates
        View couplet = row(list, 1);
        assertEquals("Squat & Press", text(couplet, R.id.workoutName));
        assertEquals("80 kg + 47.5 kg", text(couplet, R.id.resultDetailView));

        // a workout saved in a later second shows on top when the profile is shown again
        final long second = System.currentTimeMillis() / 1000;
        // Spins until the wall-clock second moves past the one captured above, so the next save
        // gets a strictly later time at one-second resolution and its order against the couplet is
        // fixed.
        AppHarness.idleUntil(() -> System.currentTimeMillis() / 1000 > second);
        // An empty round list is enough; the assertions below only read the name and the position
        // of this workout.
        ArrayList<RoundDetails> rounds = new ArrayList<>();
        save(BarbellWorkoutSavingParams.create(false, false, 30, null, new int[]{3}, href("workout_complex_a"),
                2, 40, rounds, 600));
        // Pausing and resuming makes the profile load its list again; without it the new save
        // would not appear and the count would stay at 2.
        controller.pause().resume();
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 3);

        // The newest workout takes position 1 right under the header and pushes the couplet down
        // to position 2.
        assertEquals("2x Barbell Complex A", text(row(list, 1), R.id.workoutName));
        assertEquals("Squat & Press", text(row(list, 2), R.id.workoutName));
        View header = row(list, 0);
        assertEquals("Test User", text(header, R.id.nameText));
        // The count is read from a freshly bound header row because it can update after the rows
        // do. It expects 2, matching the two listed workouts and not the three saves.
        AppHarness.idleUntil(() -> text(row(list, 0), R.id.trainingsAmount).equals("2"));
        // This user has no coach subscription, so the status badge stays hidden. CoachJobTest
        // expects it visible for a coached user.
        assertEquals(View.INVISIBLE, header.findViewById(R.id.statusView).getVisibility());
    }

    private static String href(String handle) {
        // For example, href("warmup") gives GYM_BASE_URL followed by "workouts/warmup/completed".
        return BackendServers.GYM_BASE_URL + "workouts/" + handle + "/completed";
    }

    /** Sends the finished workout to its href as SaveWorkoutManager does. */
    private void save(AbstractSavingParams params) throws IOException {
        // The auth string comes from the harness's user store, so the post is made as the user
        // logged in during setup.
        String auth = new AuthManager(AppHarness.userStore()).getAuthString();
        // Serialises the backend form of the params with the app's default Gson, so field names
        // match what the app itself would send.
        String body = GsonInstanceBuilder.getDefaultGsonInstance().toJson(params.toBackendRepresentation());
        // Try-with-resources closes the OkHttp response, and with it the connection, after the
        // status check.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(params.completedWorkoutHref())
                .header("Authorization", auth).header("Accept", NetworkModule.GYM_CUSTOM_MEDIA_TYPE.toString())
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            // Any 2xx status passes. A failed save stops the test here instead of showing up later
            // as a missing row.
            assertTrue(response.isSuccessful());
        }
    }

    private static RecyclerView profileList(MainActivity main) {
        // getView() is only non-null once the fragment's view exists, so this must run after the
        // activity controller's setup().
        return (RecyclerView) AppHarness.fragment(main, ProfileFragment.class).getView().findViewById(R.id.recyclerView);
    }
}
