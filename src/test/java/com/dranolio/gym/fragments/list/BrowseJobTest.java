/*
 * Walks the catalog browsing screens: the training tab's type tiles, each workout list, and the
 * overview screen each row opens. One test runs all four types through parallel arrays that pair
 * each tile with its list fragment, overview activity and overview fragment. Others check that
 * premium rows sort last and lead to the coach tab, when the type info dialog appears, how a coach
 * rep count reaches a challenge overview after recreation, and that an overview for an unknown
 * workout id closes. Each started intent is taken from the Robolectric shadow and used to build
 * the next activity by hand.
 */
package com.dranolio.gym.fragments.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.BarbellCoupletActivity;
import com.dranolio.gym.activities.BarbellWorkoutActivity;
import com.dranolio.gym.activities.ExerciseChallengeActivity;
import com.dranolio.gym.activities.MachineWorkoutActivity;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.WorkoutListActivity;
import com.dranolio.gym.data.ExerciseChallengeParams;
import com.dranolio.gym.fragments.overview.BarbellCoupletOverviewFragment;
import com.dranolio.gym.fragments.overview.BarbellWorkoutOverviewFragment;
import com.dranolio.gym.fragments.overview.ExerciseChallengeOverviewFragment;
import com.dranolio.gym.fragments.overview.MachineWorkoutOverviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The training type tiles lead through the workout lists to each workout's overview. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.prepare();
        // Logging in with the catalog gives each type's list rows to show.
        AppHarness.logInWithCatalog("athlete@example.com");
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void eachTrainingTypeListsItsWorkoutsAndOpensTheirOverview() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication(), MainActivity.TabNavigation.TRAINING))
                .setup().get();
        // The four arrays are matched by index: entry i of each belongs to the same training type,
        // so they must keep the same length and order.
        int[] tiles = {R.id.overviewBarbellCouplets, R.id.overviewBarbellWorkouts, R.id.overviewExercise,
                R.id.overviewRowing};
        Class<?>[] lists = {BarbellCoupletListFragment.class, BarbellWorkoutListFragment.class,
                ExerciseChallengeListFragment.class, MachineWorkoutListFragment.class};
        Class<?>[] screens = {BarbellCoupletActivity.class, BarbellWorkoutActivity.class,
                ExerciseChallengeActivity.class, MachineWorkoutActivity.class};
        Class<?>[] overviews = {BarbellCoupletOverviewFragment.class, BarbellWorkoutOverviewFragment.class,
                ExerciseChallengeOverviewFragment.class, MachineWorkoutOverviewFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // Each tile starts the list activity; that intent is then used to build it.
            Intent listIntent = shadowOf(main).getNextStartedActivity();
            AppCompatActivity listActivity = Robolectric.buildActivity(WorkoutListActivity.class, listIntent)
                    .setup().get();
            // Every list fragment is reached through the "workout_list" tag and the shared
            // WorkoutOverviewFragment type; the next line checks the concrete class.
            final WorkoutOverviewFragment list = (WorkoutOverviewFragment) listActivity.getSupportFragmentManager()
                    .findFragmentByTag("workout_list");
            assertEquals(lists[i], list.getClass());
            // Waits until at least two rows are laid out, since rows arrive asynchronously.
            AppHarness.idleUntil(() -> list.recyclerView.getChildCount() >= 2);
            // The free workout comes first for a user without the coach subscription.
            list.recyclerView.getChildAt(0).performClick();
            // The list starts the overview for a result, so the intent is read from the for-result
            // queue.
            Intent overviewIntent = shadowOf(listActivity).getNextStartedActivityForResult().intent;
            assertEquals(screens[i].getName(), overviewIntent.getComponent().getClassName());
            // asSubclass checks at runtime that the class is an AppCompatActivity, which
            // buildActivity needs here.
            AppCompatActivity overview = Robolectric.buildActivity(
                    screens[i].asSubclass(AppCompatActivity.class), overviewIntent).setup().get();
            // Lets the overview put its fragment into the content frame before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = overview.getSupportFragmentManager().findFragmentById(R.id.content);
            assertEquals(overviews[i], shown.getClass());
            // The custom action bar view must show the title of the workout at list position 0,
            // the row that was tapped.
            assertEquals(list.adapter.getWorkoutAtPosition(0).getTitle(),
                    ((TextView) overview.getSupportActionBar().getCustomView()).getText().toString());
        }
    }

    @Test
    public void premiumWorkoutsComeLastAndLeadToTheCoachTab() throws Exception {
        AppCompatActivity list = AppHarness.showList(MainActivity.ExerciseType.ROWING);
        // Rows are read from the laid-out children, so position 0 is the first row on screen.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // By name alone "Row Intervals" (premium) would come before "2000 m Row".
        assertEquals("2000 m Row", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Row 1 is the premium row; tapping it opens the main screen instead of an overview.
        rows.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen must open on the coach tab; -1 would show the start_tab extra was
        // missing.
        assertEquals(MainActivity.TabNavigation.COACH.getTabPosition(), next.getIntExtra("start_tab", -1));
    }

    @Test
    public void theTypeInfoShowsByItselfOnlyOnTheFirstVisitButAlwaysFromTheMenu() throws Exception {
        AppCompatActivity first = AppHarness.showList(MainActivity.ExerciseType.EXERCISE);
        // On the first visit the type info appears by itself under the tag "info_dialog".
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("info_dialog"));
        AppCompatActivity second = AppHarness.showList(MainActivity.ExerciseType.EXERCISE);
        // The second visit to the same type does not show it again.
        assertNull(second.getSupportFragmentManager().findFragmentByTag("info_dialog"));
        shadowOf(second).clickMenuItem(R.id.workoutTypeInfo);
        shadowOf(Looper.getMainLooper()).idle();
        // The menu shows the info under a different tag, "info", so this check does not match the
        // automatic dialog.
        assertNotNull(second.getSupportFragmentManager().findFragmentByTag("info"));
    }

    @Test
    public void aCoachVolumeIsShownAndTrainedOnTheChallengeOverviewAlsoAfterRotation() throws Exception {
        AppCompatActivity list = AppHarness.showList(MainActivity.ExerciseType.EXERCISE);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The thruster challenge's first version has 15 reps; the coach asks for 30.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent
                .putExtra(ExerciseChallengeActivity.EXTRA_COACH_VARIANT, 30);
        // Set up, then recreated as on a rotation, with the restored overview in the content frame.
        ExerciseChallengeActivity overview =
                Robolectric.buildActivity(ExerciseChallengeActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one fragment may sit in the content frame; recreation must keep the restored
        // overview and not add a second one over it.
        assertEquals(1, overview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.content).count());
        AppHarness.tap(overview, R.id.startWorkoutButton);
        // The start button first shows a reminder; the challenge screen starts only after it is
        // confirmed.
        AppHarness.answerDialog(overview, "reminder", AlertDialog.BUTTON_POSITIVE);
        ExerciseChallengeParams params = shadowOf(overview).getNextStartedActivityForResult().intent
                .getParcelableExtra("extra_exercise_challenge_params");
        // The 30 from the coach extra reaches the started workout's params, not the 15 reps of the
        // version.
        assertEquals(30, params.reps());
        // 30 reps of 0.5 points at the recommended fourth weight level (factor 1.06); 15 reps would give 8.
        assertEquals("16 points", AppHarness.text(overview.findViewById(R.id.points), R.id.pointsView));
    }

    @Test
    public void theOverviewOfAWorkoutNoLongerStoredCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarbellWorkoutActivity.class)
                .putExtra("extra_workout_id", 999L);
        // Only create() is run: with no workout stored under id 999 the overview finishes itself
        // while it is created.
        assertTrue(Robolectric.buildActivity(BarbellWorkoutActivity.class, intent).create().get().isFinishing());
    }
}
