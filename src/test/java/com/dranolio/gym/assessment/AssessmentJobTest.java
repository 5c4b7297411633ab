/*
 * Walks a logged-in user through OnboardingAssessmentActivity and checks the answers the gym
 * backend ends up holding. It also checks the MainActivity intent the last screen hands over. Each
 * step is a fragment in R.id.assessmentDetail, whose tag names the question. answer() taps a child
 * of its answer list, current() reads the shown fragment, and both first drain the main looper so
 * posted fragment changes are visible. Answers reach the backend asynchronously, so tests poll it
 * with idleUntil until the last expected field appears. firstWorkoutShown chains login, sync,
 * onboarding, analysis and a second sync to find which overview MainActivity opens.
 */
package com.dranolio.gym.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.BarbellCoupletActivity;
import com.dranolio.gym.activities.BarbellWorkoutActivity;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.UpdateWorkoutDataActivity;
import com.dranolio.gym.assessment.data.AssessmentFirstWorkout.FirstBarbellWorkout;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.network.services.user.Gender;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The onboarding assessment of a logged-in user, its answers PATCHed to the gym backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentJobTest {

    /**
     * Built by AppHarness.prepare() before each test; it supplies the activity intents and the
     * ConnectivityManager.
     */
    private Application app;
    /** The main screen the login ends with. */
    private Intent launcher;

    @Before
    public void logIn() throws Exception {
        app = AppHarness.prepare();
        // Every test starts logged in. The returned intent is the one firstWorkoutShown uses to
        // start MainActivity.
        launcher = AppHarness.logInThroughScreens("athlete@example.com");
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void freeUserAnswersTheQuestionsAndGoesToTheFirstWorkout() throws Exception {
        // Free-user intent for a woman whose first workout is SIF; that value must come back in
        // the final MainActivity intent.
        OnboardingAssessmentActivity activity = Robolectric.buildActivity(OnboardingAssessmentActivity.class,
                OnboardingAssessmentActivity.getIntentForFreeUsers(app, Gender.FEMALE, FirstBarbellWorkout.SIF))
                .setup().get();
        // Indices are positions in the answer list. They reach the backend unchanged here: 4, 0
        // and 2 become experience, training kind and strength level.
        answer(activity, 4);
        answer(activity, 0);
        assertEquals("QUESTION_STRENGTH_WOMEN", current(activity).getTag());
        answer(activity, 2);

        // The answers are PATCHed in the background, so this polls until the last one,
        // strength_level, is stored.
        AppHarness.idleUntil(() -> assessment().has("strength_level"));
        JsonObject assessment = assessment();
        assertEquals(4, assessment.get("current_gym_experience").getAsInt());
        assertEquals(0, assessment.get("kind_of_gym_training").getAsInt());
        assertEquals(2, assessment.get("strength_level").getAsInt());

        Intent main = finishAnalysis(activity);
        assertEquals(FirstBarbellWorkout.SIF, main.getSerializableExtra("extra_first_workout"));
    }

    @Test
    public void coachUserGivesDetailsAndTrainingDaysAndGoesToTheCoachTab() throws Exception {
        OnboardingAssessmentActivity activity = Robolectric.buildActivity(OnboardingAssessmentActivity.class,
                OnboardingAssessmentActivity.getIntentForCoachUsers(app, Gender.MALE)).setup().get();
        answer(activity, 1);
        answer(activity, 1);
        // The gender chosen in the intent picks the strength question variant: MEN here, WOMEN in
        // the free test.
        assertEquals("QUESTION_STRENGTH_MEN", current(activity).getTag());
        answer(activity, 3);

        View details = current(activity).getView();
        View next = details.findViewById(R.id.buttonTextView);
        details.findViewById(R.id.birthdayDetailCell).performClick();
        DatePickerDialog date = (DatePickerDialog) AppHarness.dialog(activity, "birtday");
        // DatePicker months count from zero, so (1990, 4, 17) is 17 May 1990. The backend then
        // holds that day at 12:00 UTC as epoch seconds.
        date.updateDate(1990, 4, 17);
        AppHarness.answerDialog(activity, "birtday", DialogInterface.BUTTON_POSITIVE);
        details.findViewById(R.id.heightDetailCell).performClick();
        AlertDialog height = AppHarness.dialog(activity, "height");
        ((NumberPicker) height.findViewById(R.id.secondaryNumberPicker)).setValue(82);
        AppHarness.answerDialog(activity, "height", DialogInterface.BUTTON_POSITIVE);
        // Birthday and height alone do not let the user go on.
        assertFalse(next.isEnabled());
        details.findViewById(R.id.weightDetailCell).performClick();
        AlertDialog weight = AppHarness.dialog(activity, "weight");
        ((NumberPicker) weight.findViewById(R.id.numberPicker)).setValue(80);
        AppHarness.answerDialog(activity, "weight", DialogInterface.BUTTON_POSITIVE);
        assertTrue(next.isEnabled());
        next.performClick();

        assertEquals("TRAINING_DAYS", current(activity).getTag());
        answer(activity, 1);
        answer(activity, 2);
        // The three taps on the training step produce training_days_per_week 3, pull_up_level 2
        // and dip_level 3. dip_level is polled because it is sent last.
        answer(activity, 3);

        AppHarness.idleUntil(() -> assessment().has("dip_level"));
        JsonObject assessment = assessment();
        assertEquals(182, assessment.get("height").getAsInt());
        assertEquals("cm", assessment.get("height_unit").getAsString());
        assertEquals(80, assessment.get("weight").getAsInt());
        assertEquals("kg", assessment.get("weight_unit").getAsString());
        assertEquals(LocalDateTime.of(1990, 5, 17, 12, 0).toEpochSecond(ZoneOffset.UTC),
                assessment.get("birthday").getAsLong());
        assertEquals(3, assessment.get("training_days_per_week").getAsInt());
        assertEquals(2, assessment.get("pull_up_level").getAsInt());
        assertEquals(3, assessment.get("dip_level").getAsInt());

        Intent main = finishAnalysis(activity);
        assertEquals(MainActivity.TabNavigation.COACH.getTabPosition(), main.getIntExtra("start_tab", -1));
        // The default of true in getBooleanExtra means this only passes if the extra is present
        // and false.
        assertFalse(main.getBooleanExtra("extra_update_workouts", true));
    }

    @Test
    public void offlineBeforeTheAnalysisTheUserStaysAndCanGoBack() throws Exception {
        ActivityController<OnboardingAssessmentActivity> controller = Robolectric.buildActivity(
                OnboardingAssessmentActivity.class,
                OnboardingAssessmentActivity.getIntentForFreeUsers(app, Gender.MALE, null)).setup();
        answer(controller.get(), 0);
        answer(controller.get(), 1);
        // A recreated screen keeps its step.
        controller.recreate();
        OnboardingAssessmentActivity activity = controller.get();
        assertEquals("QUESTION_STRENGTH_MEN", current(activity).getTag());

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Removing the active network makes the next answer fail its check. The "internet error"
        // fragment shows and the strength step stays.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        answer(activity, 1);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("internet error"));
        assertEquals("QUESTION_STRENGTH_MEN", current(activity).getTag());

        activity.findViewById(R.id.backArrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back arrow steps to the previous question, the endurance one, rather than leaving
        // the screen.
        assertEquals("QUESTION_ENDURANCE", current(activity).getTag());
    }

    @Test
    public void viewFirstWorkoutOpensTheCoupletWithItsRepsAndThreeSetsAfterTheUpdate() throws Exception {
        // A man who wants muscles everywhere starts with the upper-body couplet at 8 reps.
        Intent overview = firstWorkoutShown(Gender.MALE, TrainingGoals.BUILD_MUSCLE);
        assertEquals(BarbellCoupletActivity.class.getName(), overview.getComponent().getClassName());
        BarbellCoupletActivity couplet = Robolectric.buildActivity(BarbellCoupletActivity.class, overview).setup().get();
        assertEquals("Upper Body Couplet", title(couplet));
        assertEquals(app.getString(R.string.fl_mob_gym_strength_overview_number_rounds_sets, 8, 3),
                AppHarness.text(couplet.findViewById(R.id.reps), R.id.selectionText));
    }

    @Test
    public void viewFirstWorkoutOpensTheBarbellWorkoutAfterTheUpdate() throws Exception {
        // A woman who wants to lose weight everywhere starts with "baldur".
        Intent overview = firstWorkoutShown(Gender.FEMALE, TrainingGoals.LOSE_WEIGHT);
        assertEquals(BarbellWorkoutActivity.class.getName(), overview.getComponent().getClassName());
        BarbellWorkoutActivity workout = Robolectric.buildActivity(BarbellWorkoutActivity.class, overview).setup().get();
        assertEquals("Baldur", title(workout));
    }

    /**
     * From the launcher's main screen through the onboarding and the free assessment to its last
     * button; returns what the main screen it leads to opens once its data update has returned.
     */
    private Intent firstWorkoutShown(Gender gender, TrainingGoals goal) throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // MainActivity's for-result sync intent runs the sync, which leads into onboarding.
        // onboard then returns the assessment screen.
        FragmentActivity assessment = AppHarness.onboard(
                AppHarness.updateWorkoutData(shadowOf(first).getNextStartedActivityForResult().intent), gender, goal);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                finishAnalysis((OnboardingAssessmentActivity) assessment)).setup().get();
        // Nothing but the data update opens before it has returned.
        AppHarness.assertStarted(main, UpdateWorkoutDataActivity.class);
        ShadowActivity.IntentForResult update = shadowOf(main).getNextStartedActivityForResult();
        // Runs a second sync and passes its result code back, which releases MainActivity to open
        // the first workout.
        shadowOf(main).receiveResult(update.intent, shadowOf(AppHarness.updateWorkoutData(update.intent)).getResultCode(), null);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String title(AppCompatActivity overview) {
        // The title is the action bar's custom view, read as a TextView.
        return ((TextView) overview.getSupportActionBar().getCustomView()).getText().toString();
    }

    /** Runs the analysis animation out and taps its button; returns the MainActivity intent. */
    private static Intent finishAnalysis(OnboardingAssessmentActivity activity) {
        assertEquals("ANALYZE", current(activity).getTag());
        View button = current(activity).getView().findViewById(R.id.viewCoachPlanButton);
        // Five seconds of fake time let the analysis animation run out, so the plan button can
        // become visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Tapping the plan button both starts MainActivity and finishes the assessment screen.
        assertTrue(activity.isFinishing());
        return main;
    }

    private static void answer(OnboardingAssessmentActivity activity, int index) {
        // Draining the looper first lets the previous step's fragment commit; the drain after runs
        // the work the tap posts.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout answers = current(activity).getView().findViewById(R.id.viewGroup);
        answers.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(OnboardingAssessmentActivity activity) {
        // Drains posted work first, so the fragment found is the one the last answer switched to.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.assessmentDetail);
    }

    /** What the gym backend holds as this user's assessment. */
    private static JsonObject assessment() throws Exception {
        return AppHarness.getJson(BackendServers.GYM_BASE_URL + "assessment");
    }
}
