package com.dranolio.gym.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.db.BackendSaveQueueDao;
import com.dranolio.gym.db.DaoMaster;
import com.dranolio.gym.db.GymOpenHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A workout saved while the backend cannot be reached is queued and sent later. */
@RunWith(RobolectricTestRunner.class)
public class SaveWorkoutJobTest {

    private BackendSaveQueueDao queue;

    @Before
    public void setUp() throws Exception {
        AppHarness.prepare();
        AppHarness.logInWithCatalog("athlete@example.com");
        queue = new DaoMaster(new GymOpenHelper(RuntimeEnvironment.getApplication(), "gym.db", null)
                .getWritableDatabase()).newSession().getBackendSaveQueueDao();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    private ActivityController<WorkoutDetailActivity> saveWhileTheBackendIsDown() throws Exception {
        ActivityController<WorkoutDetailActivity> controller = AppHarness.rowAndRate(
                AppHarness.openFirstWorkout(MainActivity.ExerciseType.ROWING), 450);
        final WorkoutDetailActivity detail = controller.get();
        BackendServers.stop();
        AppHarness.tap(detail, R.id.saveWorkoutButton);
        AppHarness.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("save error") != null);
        return controller;
    }

    @Test
    public void workoutSavedOfflineIsQueuedAndSentWhenTheBackendIsBack() throws Exception {
        saveWhileTheBackendIsDown();
        assertEquals(1, queue.count());

        BackendServers.start();
        // The scheduled resend task runs once its window opens (5 s) and empties the queue.
        AppHarness.idleUntil(() -> queue.count() == 0);
    }

    @Test
    public void aWorkoutIsSentOnlyOnceEvenWhenSavedAgain() throws Exception {
        ActivityController<WorkoutDetailActivity> controller = saveWhileTheBackendIsDown();
        // The screen is built anew (e.g. turned) and shows the same result with its save button.
        WorkoutDetailActivity again = controller.recreate().get();
        shadowOf(again).clearNextStartedActivities();
        AppHarness.tap(again, R.id.saveWorkoutButton);
        // It counts as saved at once: nothing is sent or queued a second time.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, queue.count());

        BackendServers.start();
        AppHarness.idleUntil(() -> queue.count() == 0);
    }
}
