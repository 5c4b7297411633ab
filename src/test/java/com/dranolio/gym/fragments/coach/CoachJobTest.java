/*
 * Drives the coach flow for a subscribed user, from the week overview through a training day, a
 * saved workout and the week-finish dialogs, to the retry path when no week plan is stored. Setup
 * marks the user subscribed before the first data update, then onboards them with a gender and a
 * training goal. Most tests first run coachTab, which repeats the data update and opens the main
 * screen on the coach tab. Tests chain activities by hand: they take each started intent from the
 * Robolectric shadow, build the next activity from it and hand results back with receiveResult.
 * Progress is detected by waiting for a RecyclerView to get a new adapter or a non-empty one.
 */
package com.dranolio.gym.fragments.coach;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranolio.backend.Subscriptions;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.BarbellCoupletActivity;
import com.dranolio.gym.activities.CurrentCoachDayActivity;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.TechniqueWeekInfoActivity;
import com.dranolio.gym.activities.UpdateWorkoutDataActivity;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.DaoMaster;
import com.dranolio.gym.db.GymOpenHelper;
import com.dranolio.gym.fragments.ProfileFragment;
import com.dranolio.gym.fragments.save.BarbellCoupletSavingParams;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.fragments.save.TrackingParams;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.network.services.workouts.TrainingType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.dranolio.gym.AppHarness.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoachJobTest {

    /**
     * Kept so the tests can build intents and open the app's "gym.db" database directly.
     */
    private Application app;

    /**
     * A new user whose coach subscription test code sets: the data update learns of it and sends
     * them through onboarding and the coach assessment (two training days).
     */
    @Before
    public void coachUser() throws Exception {
        app = AppHarness.prepare();
        // The subscription has to be set before the data update on the next line runs, because
        // that update is what reads it.
        Subscriptions.setSubscribed(AppHarness.logInThroughApi("coach@example.com"));
        // The result of the data update goes straight into onboarding, which answers it with a
        // male profile and the build-muscle goal.
        AppHarness.onboard(AppHarness.updateWorkoutData(null), Gender.MALE, TrainingGoals.BUILD_MUSCLE);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void coachTabShowsTheWeekAndOpensADay() throws Exception {
        MainActivity main = coachTab();
        // list() waits until the adapter has rows, so the count below is not read against an empty
        // or detached list.
        RecyclerView week = list(main, WeekOverviewFragment.class);

        // the two training days of the backend's plan, then the finish-week row
        assertEquals(3, week.getAdapter().getItemCount());
        // the profile beside it marks the user as coached
        View profileHeader = row(list(main, ProfileFragment.class), 0);
        // The profile fragment lives in the same main activity, so its header can be checked
        // without opening another screen.
        assertTrue(visible(profileHeader.findViewById(R.id.statusView)));
        row(week, 1).performClick();
        Intent day = shadowOf(main).getNextStartedActivity();
        assertEquals(CurrentCoachDayActivity.class.getName(), day.getComponent().getClassName());
        // The clicked row's position 1 arrives as day 1 in the intent, and -1 would show that the
        // extra was missing.
        assertEquals(1, day.getIntExtra("extra_coach_day", -1));

        // The day activity is built from the exact intent the week list started, so it opens the
        // same day.
        RecyclerView steps = list(Robolectric.buildActivity(CurrentCoachDayActivity.class, day).setup().get(),
                DayOverviewFragment.class);
        // warm-up, two workouts, cool-down and the finish-day row
        assertEquals(5, steps.getAdapter().getItemCount());
    }

    @Test
    public void workoutSavedFromADayStaysDoneWhenTheDayReloadsThePlan() throws Exception {
        MainActivity main = coachTab();
        // Row 0 is the first training day; this test uses that day, and row 1 inside it is the
        // couplet.
        row(list(main, WeekOverviewFragment.class), 0).performClick();
        Intent dayIntent = shadowOf(main).getNextStartedActivity();
        CurrentCoachDayActivity day = Robolectric.buildActivity(CurrentCoachDayActivity.class, dayIntent).setup().get();
        // Kept final so the wait lambdas below can read it after the day reloads its plan.
        final RecyclerView steps = list(day, DayOverviewFragment.class);

        // step 2 is the day's couplet: start it, as its overview does after the equipment reminder
        row(steps, 1).performClick();
        Intent coupletIntent = shadowOf(day).getNextStartedActivity();
        BarbellCoupletActivity couplet = Robolectric.buildActivity(BarbellCoupletActivity.class, coupletIntent)
                .setup().get();
        // The looper is idled after setup and after each tap so posted work runs before the next
        // step: the overview loading, the reminder dialog appearing and the button's handler
        // starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        couplet.findViewById(R.id.startWorkoutButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The workout screen started by confirming the reminder; it is built next as the save
        // screen.
        Intent detailIntent = shadowOf(couplet).getNextStartedActivity();

        // the finished workout goes to the save screen, which sends it to the backend
        WorkoutDetailActivity detail = Robolectric.buildActivity(WorkoutDetailActivity.class, detailIntent)
                .setup().get();
        // Opens the app's database file directly to load the stored couplet by the id its intent
        // carried. -1 is the fallback when the extra is absent, and the load would then find
        // nothing.
        BarbellCouplet workout = new DaoMaster(new GymOpenHelper(app, "gym.db", null).getReadableDatabase())
                .newSession().getBarbellCoupletDao().load(coupletIntent.getLongExtra("extra_workout_id", -1));
        // The coach args and the coach version come from the intents the day and couplet screens
        // passed on, together with the stored workout's href and name fragment. The numeric
        // arguments are fixed test values.
        detail.showSaveWorkout(TrainingType.BARBELL_COUPLET, BarbellCoupletSavingParams.create(false, true, 40,
                (CoachArgs) detailIntent.getParcelableExtra("extra_coach_args"), new int[]{3},
                workout.getCompletedWorkoutHref(), coupletIntent.getIntExtra("extra_coach_version", 0),
                100, 80, 80, 65, 900), TrackingParams.create(workout.getNameFragment(), null), false);
        // Lets the save screen appear before the save button is looked up and tapped.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.saveWorkoutButton).performClick();
        // The save screen finishes itself once the backend call completes, so isFinishing marks
        // the end of the save.
        AppHarness.idleUntil(detail::isFinishing);

        // receiveResult delivers the save screen's result code to the couplet screen's
        // onActivityResult; the assertion below expects that to close the couplet screen.
        shadowOf(couplet).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        assertTrue(couplet.isFinishing());
        // Captured so the wait below can tell when the day has put in a new adapter after
        // downloading the plan again.
        final RecyclerView.Adapter<?> before = steps.getAdapter();
        shadowOf(day).receiveResult(coupletIntent, shadowOf(couplet).getResultCode(), null);
        AppHarness.idleUntil(() -> steps.getAdapter() != before);

        // the plan downloaded again holds the couplet as done
        assertTrue(visible(row(steps, 1).findViewById(R.id.checkmark)));
        // Only the saved couplet is checked; the next step, the other workout, must stay undone.
        assertFalse(visible(row(steps, 2).findViewById(R.id.checkmark)));
    }

    @Test
    public void finishedWeeksLeadThroughATechniqueWeekIntoAHellWeek() throws Exception {
        MainActivity main = coachTab();
        RecyclerView week = list(main, WeekOverviewFragment.class);

        // the backend plans a technique week next: its dialog asks for the days of that week
        AlertDialog dialog = finishWeekDialog(week);
        // The positive button's text tells which week type the backend plans next, here a
        // technique week.
        assertEquals(main.getString(R.string.fl_mob_gym_technique_week_button_text),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        ((Spinner) dialog.findViewById(R.id.coach_finish_week_training_days_spinner)).setSelection(2);
        // Index 2 of the day spinner leads to four training days, seen below as 5 rows with the
        // finish-week row.
        confirm(dialog, week);
        assertEquals(5, week.getAdapter().getItemCount());
        // In a technique week the banner is clickable and opens the week's info screen.
        main.findViewById(R.id.weekDetailBanner).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(TechniqueWeekInfoActivity.class.getName(), info.getComponent().getClassName());
        // Only checks that the info screen can be set up from that intent without failing.
        Robolectric.buildActivity(TechniqueWeekInfoActivity.class, info).setup();

        // a standard week, then a hell week: it asks for no days and keeps the four
        confirm(finishWeekDialog(week), week);
        // This third dialog is the one for the hell week.
        dialog = finishWeekDialog(week);
        // No day count is asked, so the day picker is hidden entirely, not just disabled.
        assertEquals(View.GONE, dialog.findViewById(R.id.daySelectionLayout).getVisibility());
        confirm(dialog, week);
        // Still 5 rows: the four days chosen for the technique week carry over, plus the finish
        // row.
        assertEquals(5, week.getAdapter().getItemCount());
        assertTrue(((TextView) main.findViewById(R.id.weekDescriptionText)).getText().toString()
                .startsWith(main.getString(R.string.fl_mob_gym_hell_week_banner_text_bold)));
        // Unlike the technique week, the hell-week banner has no click listener, so it opens
        // nothing.
        assertFalse(main.findViewById(R.id.weekDetailBanner).hasOnClickListeners());
    }

    @Test
    public void withoutAStoredWeekTheCoachTabRetriesTheUpdate() throws Exception {
        // The plan the first data update stored is gone, as when its download fails.
        new DaoMaster(new GymOpenHelper(app, "gym.db", null).getWritableDatabase()).newSession().getCoachWeekDao().deleteAll();
        // The activity is built directly instead of through coachTab, because coachTab would run
        // the data update again and store the plan once more.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(app, MainActivity.TabNavigation.COACH)).setup();
        MainActivity main = controller.get();
        final View weekView = AppHarness.fragment(main, WeekOverviewFragment.class).getView();
        // The empty view appears once the week fragment finds no stored week.
        AppHarness.idleUntil(() -> visible(weekView.findViewById(R.id.emptyView)));

        // The retry button does not reload by itself; it starts the data update screen, which is
        // checked next.
        weekView.findViewById(R.id.retry_button).performClick();
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateWorkoutDataActivity.class.getName(), update.getComponent().getClassName());
        // Runs the update through the started intent, which stores the week plan again.
        AppHarness.updateWorkoutData(update);
        // Pause and resume make the week fragment read the newly stored plan.
        controller.pause().resume();

        assertEquals(3, list(main, WeekOverviewFragment.class).getAdapter().getItemCount());
        // The empty view is read from the same fragment view as before the retry, so this shows
        // that the fragment switched back to its list.
        assertFalse(visible(weekView.findViewById(R.id.emptyView)));
    }

    /** The data update the main screen asks for, then the main screen on the coach tab. */
    private MainActivity coachTab() throws Exception {
        // The update runs before the activity is built so the coach tab finds a stored week on its
        // first load.
        AppHarness.updateWorkoutData(null);
        return Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(app, MainActivity.TabNavigation.COACH)).setup().get();
    }

    /** Taps the finish-week row under the days. */
    private static AlertDialog finishWeekDialog(RecyclerView week) {
        // The finish-week row is always the adapter's last position; with three rows it is
        // position 2.
        row(week, week.getAdapter().getItemCount() - 1).performClick();
        // Idling lets the click handler show the dialog before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, so a click that showed nothing
        // would return an older dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Starts the next week and waits until the week list shows it. */
    private static void confirm(AlertDialog dialog, final RecyclerView week) throws Exception {
        // The adapter is replaced once the next week is stored, so identity comparison against
        // this one signals the change.
        final RecyclerView.Adapter<?> before = week.getAdapter();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idleUntil(() -> week.getAdapter() != before);
    }

    private static boolean visible(View view) {
        // A missing view counts as not visible, so callers need no separate null check.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** The list of the activity's fragment of that type, once it shows rows. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) throws Exception {
        // The fragment must already have its view; otherwise getView() is null and this throws.
        final RecyclerView list = (RecyclerView) AppHarness.fragment(activity, type).getView().findViewById(R.id.recyclerView);
        // Waits both for an adapter to be attached and for it to have at least one row, since
        // either can come later.
        AppHarness.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }
}
