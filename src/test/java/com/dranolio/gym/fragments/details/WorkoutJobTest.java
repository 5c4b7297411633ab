package com.dranolio.gym.fragments.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.UpdateWorkoutDataActivity;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.list.BrowseJobTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J7: a workout started from its overview is done, rated and saved to the backend. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutJobTest {

    @Before
    public void setUp() throws Exception {
        BrowseJobTest.logInWithCatalog();
    }

    @After
    public void resetGraph() {
        shadowOf(Looper.getMainLooper()).idle();
        DIProvider.reset();
    }

    /** The overview screen of the first workout the list of the type shows. */
    public static AppCompatActivity openFirstWorkout(MainActivity.ExerciseType type) throws Exception {
        AppCompatActivity list = BrowseJobTest.showList(type);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent overview = shadowOf(list).getNextStartedActivityForResult().intent;
        Class<? extends AppCompatActivity> screen = Class.forName(overview.getComponent().getClassName())
                .asSubclass(AppCompatActivity.class);
        return Robolectric.buildActivity(screen, overview).setup().get();
    }

    /** The workout screen the overview starts; its clock starts at 0:00 after the six second countdown. */
    static ActivityController<WorkoutDetailActivity> start(AppCompatActivity overview) {
        shadowOf(overview).clearNextStartedActivities();
        tap(overview, R.id.startWorkoutButton);
        if (overview.getSupportFragmentManager().findFragmentByTag("equipment_dialog") != null) {
            confirm(overview, "equipment_dialog");
        }
        Intent start = shadowOf(overview).getNextStartedActivityForResult().intent;
        ActivityController<WorkoutDetailActivity> detail =
                Robolectric.buildActivity(WorkoutDetailActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return detail;
    }

    /** Rows the rowing workout of the overview in the given time, confirms the finish and rates it. */
    public static ActivityController<WorkoutDetailActivity> rowAndRate(AppCompatActivity overview, int seconds) {
        ActivityController<WorkoutDetailActivity> controller = start(overview);
        WorkoutDetailActivity detail = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        tap(detail, R.id.nextButton);
        tap(detail, R.id.nextButton);
        confirm(detail, "rating");
        return controller;
    }

    /** A click, then the main looper runs (ButterKnife takes clicks again only after that). */
    public static void tap(AppCompatActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the dialog shown under the tag. */
    static void confirm(AppCompatActivity activity, String tag) {
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(tag)).getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the result; the screen then leads on to the main screen or asks about guidance first. */
    static void save(final WorkoutDetailActivity detail) throws Exception {
        shadowOf(detail).clearNextStartedActivities();
        tap(detail, R.id.saveWorkoutButton);
        AppHarness.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null
                || detail.getSupportFragmentManager().findFragmentByTag("need_guidance") != null);
    }

    /** The main screen tab the activity went on to. */
    static int nextTab(AppCompatActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("start_tab", -1);
    }

    /** After the next data update the workout's overview shows the personal best, returned here. */
    static View personalBest(AppCompatActivity overview) throws Exception {
        final AppCompatActivity update = Robolectric.buildActivity(UpdateWorkoutDataActivity.class).setup().get();
        AppHarness.idleUntil(update::isFinishing);
        final View pb = Robolectric.buildActivity(overview.getClass(), overview.getIntent()).setup().get()
                .findViewById(R.id.pbOverview);
        AppHarness.idleUntil(() -> pb.getVisibility() == View.VISIBLE);
        return pb;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void rowingIsDoneSavedAndBecomesThePersonalBest() throws Exception {
        AppCompatActivity overview = openFirstWorkout(MainActivity.ExerciseType.ROWING);
        WorkoutDetailActivity detail = rowAndRate(overview, 450).get();
        assertEquals("7:30", text(detail.getWindow().getDecorView(), R.id.resultView));
        save(detail);
        assertEquals(MainActivity.TabNavigation.TRAINING.getTabPosition(), nextTab(detail));
        assertEquals("7:30", text(personalBest(overview), R.id.pbWeight));
    }

    @Test
    public void coupletIsLiftedAssessedAndSavedWithItsWeights() throws Exception {
        AppCompatActivity overview = openFirstWorkout(MainActivity.ExerciseType.BARBELL_COUPLETS);
        WorkoutDetailActivity detail = start(overview).get();
        // Warm-up, then the work sets: the rests between them end by themselves.
        while (detail.getSupportFragmentManager().findFragmentByTag("rating") == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            tap(detail, R.id.nextButton);
        }
        confirm(detail, "rating");
        ListView conditions = ((AlertDialog) ((DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("STAR_ASSESSMENT")).getDialog()).getListView();
        // The time cap was kept; the user ticks movement standards and unchanged weights, not short rests.
        assertTrue(conditions.isItemChecked(0));
        conditions.performItemClick(null, 2, 2);
        conditions.performItemClick(null, 3, 3);
        confirm(detail, "STAR_ASSESSMENT");
        // 80 kg squat and 40 kg press one-rep maxes at 80 %, on 2.5 kg steps.
        assertEquals("92.5 kg", text(detail.getWindow().getDecorView(), R.id.resultView));
        assertTrue(detail.findViewById(R.id.pbText).isEnabled());
        save(detail);
        // Long rests point to the movement training.
        confirm(detail, "need_guidance");
        assertEquals(MainActivity.TabNavigation.MOVEMENT_TRAINING.getTabPosition(), nextTab(detail));
        assertEquals("62.5 kg + 30 kg", text(personalBest(overview), R.id.pbWeightSplit));
    }

    @Test
    public void theFinishTapStopsTheClockUnlessTheWorkoutIsResumed() throws Exception {
        AppCompatActivity overview = openFirstWorkout(MainActivity.ExerciseType.ROWING);
        WorkoutDetailActivity detail = start(overview).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        tap(detail, R.id.nextButton);
        tap(detail, R.id.resumeButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        tap(detail, R.id.nextButton);
        // Time spent on the finish confirmation does not count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        tap(detail, R.id.nextButton);
        confirm(detail, "rating");
        assertEquals("6:40", text(detail.getWindow().getDecorView(), R.id.resultView));
    }

    @Test
    public void quittingAsksFirstAndSavesNothing() throws Exception {
        WorkoutDetailActivity detail = start(openFirstWorkout(MainActivity.ExerciseType.ROWING)).get();
        detail.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
        confirm(detail, "quit_dialog");
        assertTrue(detail.isFinishing());
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("save_fragment"));
    }
}
