/*
 * Runs single workouts from their overview screens through to the result screen, the rating
 * dialogs and the save to the backend. Setup logs in with the catalog so the overviews have
 * workouts to open. The save helper taps save and waits until the screen either starts the next
 * activity or shows the guidance dialog; nextTab then reads which main tab it leads to.
 * personalBest runs another data update and rebuilds the overview to read the stored personal
 * best. The timing tests move the main looper's clock to control elapsed workout time.
 */
package com.dranolio.gym.fragments.details;

import static com.dranolio.gym.AppHarness.answerDialog;
import static com.dranolio.gym.AppHarness.openFirstWorkout;
import static com.dranolio.gym.AppHarness.rowAndRate;
import static com.dranolio.gym.AppHarness.startWorkout;
import static com.dranolio.gym.AppHarness.tap;
import static com.dranolio.gym.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.WorkoutDetailActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A workout started from its overview is done, rated and saved to the backend. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutJobTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.prepare();
        // The catalog login puts workouts in place so openFirstWorkout can find an entry for each
        // type.
        AppHarness.logInWithCatalog("athlete@example.com");
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    /** Saves the result; the screen then leads on to the main screen or asks about guidance first. */
    private static void save(WorkoutDetailActivity detail) throws Exception {
        // Clears activities started earlier in the workout, so the peek below reacts only to what
        // the save starts.
        shadowOf(detail).clearNextStartedActivities();
        tap(detail, R.id.saveWorkoutButton);
        // Either outcome ends the wait: a rowing save goes straight to the main screen, while the
        // couplet save first shows the guidance dialog.
        AppHarness.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null
                || detail.getSupportFragmentManager().findFragmentByTag("need_guidance") != null);
    }

    /** The main screen tab the activity went on to. */
    private static int nextTab(AppCompatActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The next screen must be the main activity; its start_tab extra tells which tab it opens,
        // and -1 means the extra was missing.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("start_tab", -1);
    }

    /** After the next data update the workout's overview shows the personal best, returned here. */
    private static View personalBest(AppCompatActivity overview) throws Exception {
        // The personal best only reaches the overview through a new data update after the save.
        AppHarness.updateWorkoutData(null);
        // A fresh overview of the same class and intent is built so it reads the updated data
        // instead of the old screen's state.
        final View pb = Robolectric.buildActivity(overview.getClass(), overview.getIntent()).setup().get()
                .findViewById(R.id.pbOverview);
        // The personal best block stays hidden until the overview has loaded a best result.
        AppHarness.idleUntil(() -> pb.getVisibility() == View.VISIBLE);
        return pb;
    }

    @Test
    public void rowingIsDoneSavedAndBecomesThePersonalBest() throws Exception {
        AppCompatActivity overview = openFirstWorkout(MainActivity.ExerciseType.ROWING);
        // 450 seconds is shown as 7:30, since 450 = 7 × 60 + 30.
        WorkoutDetailActivity detail = rowAndRate(overview, 450).get();
        assertEquals("7:30", text(detail.getWindow().getDecorView(), R.id.resultView));
        save(detail);
        // A plain rowing save leads back to the training tab with no guidance question.
        assertEquals(MainActivity.TabNavigation.TRAINING.getTabPosition(), nextTab(detail));
        assertEquals("7:30", text(personalBest(overview), R.id.pbWeight));
    }

    @Test
    public void coupletIsLiftedAssessedAndSavedWithItsWeights() throws Exception {
        AppCompatActivity overview = openFirstWorkout(MainActivity.ExerciseType.BARBELL_COUPLETS);
        WorkoutDetailActivity detail = startWorkout(overview).get();
        // Warm-up, then the work sets: the rests between them end by themselves.
        while (detail.getSupportFragmentManager().findFragmentByTag("rating") == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            tap(detail, R.id.nextButton);
        }
        answerDialog(detail, "rating", DialogInterface.BUTTON_POSITIVE);
        // The star assessment lists conditions in a fixed order; position 0 starts checked, and
        // positions 2 and 3 are toggled on below.
        ListView conditions = AppHarness.dialog(detail, "STAR_ASSESSMENT").getListView();
        // The time cap was kept; the user ticks movement standards and unchanged weights, not short rests.
        assertTrue(conditions.isItemChecked(0));
        conditions.performItemClick(null, 2, 2);
        conditions.performItemClick(null, 3, 3);
        // Position 1, short rests, stays unchecked, which is why the save below leads to the
        // guidance question.
        answerDialog(detail, "STAR_ASSESSMENT", DialogInterface.BUTTON_POSITIVE);
        // 80 kg squat and 40 kg press one-rep maxes at 80 %, on 2.5 kg steps.
        assertEquals("92.5 kg", text(detail.getWindow().getDecorView(), R.id.resultView));
        // The personal best text is enabled for this result.
        assertTrue(detail.findViewById(R.id.pbText).isEnabled());
        save(detail);
        // Long rests point to the movement training.
        answerDialog(detail, "need_guidance", DialogInterface.BUTTON_POSITIVE);
        // Confirming the guidance dialog opens the movement training tab.
        assertEquals(MainActivity.TabNavigation.MOVEMENT_TRAINING.getTabPosition(), nextTab(detail));
        // The overview shows the personal best split per movement in pbWeightSplit.
        assertEquals("62.5 kg + 30 kg", text(personalBest(overview), R.id.pbWeightSplit));
    }

    @Test
    public void theFinishTapStopsTheClockUnlessTheWorkoutIsResumed() throws Exception {
        AppCompatActivity overview = openFirstWorkout(MainActivity.ExerciseType.ROWING);
        WorkoutDetailActivity detail = startWorkout(overview).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        // The finish tap at 300 seconds stops the clock, and resume restarts it at once, so no
        // time passes while it is stopped.
        tap(detail, R.id.nextButton);
        tap(detail, R.id.resumeButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        // This finish tap comes after another 100 seconds, making 400 seconds of workout time.
        tap(detail, R.id.nextButton);
        // Time spent on the finish confirmation does not count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The 60 seconds before this confirming tap are not counted, so the result is 400 seconds,
        // shown as 6:40, not 7:40.
        tap(detail, R.id.nextButton);
        answerDialog(detail, "rating", DialogInterface.BUTTON_POSITIVE);
        assertEquals("6:40", text(detail.getWindow().getDecorView(), R.id.resultView));
    }

    @Test
    public void quittingAsksFirstAndSavesNothing() throws Exception {
        WorkoutDetailActivity detail = startWorkout(openFirstWorkout(MainActivity.ExerciseType.ROWING)).get();
        // Back does not leave at once; idling lets the quit dialog show, and the screen is still
        // open.
        detail.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
        answerDialog(detail, "quit_dialog", DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
        // No save fragment was ever added, so quitting sent nothing to the backend.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("save_fragment"));
    }
}
