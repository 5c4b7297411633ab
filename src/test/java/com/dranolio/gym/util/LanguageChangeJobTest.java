/*
 * Robolectric tests of the app's reaction to configuration changes. The first test logs in through
 * the API, updates the workout data and reads the texts on the first barbell couplet's overview,
 * then switches the resource qualifiers to German, hands the new configuration to the application
 * and reads the texts again. The second test sends a landscape-only change and checks that
 * DIProvider still returns the same graph instance. coupletOverviewTexts opens the couplet list,
 * clicks its first row, builds the started overview activity and gathers every TextView's text
 * with collectTexts.
 */
package com.dranolio.gym.util;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.GymApplication;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.BarbellCoupletActivity;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.WorkoutListActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.di.GymGraph;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.dranolio.gym.AppHarness.logInThroughApi;
import static com.dranolio.gym.AppHarness.updateWorkoutData;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The workouts are named from the downloaded texts, which a language change downloads again.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageChangeJobTest {

    private GymApplication app;

    @Before
    public void setUp() throws Exception {
        // Kept as GymApplication because DIProvider and the configuration calls below work on this
        // instance.
        app = (GymApplication) AppHarness.prepare();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void aNewLanguageNamesTheWorkoutsInThatLanguage() throws Exception {
        logInThroughApi("kai@example.com");
        updateWorkoutData(null);
        List<String> texts = coupletOverviewTexts();
        // The whole list is the failure message, so a failed check shows what the overview
        // actually displayed.
        assertTrue(texts.toString(), texts.contains("Squat & Press") && texts.contains("Back Squat"));

        RuntimeEnvironment.setQualifiers("de");
        // The new configuration is handed to the application by this call; the second read depends
        // on it.
        app.onConfigurationChanged(app.getResources().getConfiguration());

        texts = coupletOverviewTexts();
        assertTrue(texts.toString(), texts.contains("Kniebeuge & Drücken") && texts.contains("Kniebeuge"));
    }

    @Test
    public void aChangeThatKeepsTheLanguageKeepsTheGraph() throws Exception {
        // The graph is taken before the change so the identity check below can compare instances.
        GymGraph graph = DIProvider.getDI(app);
        // Copied from the current configuration, so only the orientation differs and the locale
        // stays the same.
        Configuration rotated = new Configuration(app.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;

        app.onConfigurationChanged(rotated);

        // Same instance, not just an equal one: the graph must not be rebuilt when the language is
        // unchanged.
        assertSame(graph, DIProvider.getDI(app));
    }

    /**
     * Opens the first (free) barbell couplet from its list and collects the texts its overview
     * shows.
     */
    private List<String> coupletOverviewTexts() throws Exception {
        // The extras ask for the barbell couplet list as a non-coach user.
        final WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class,
                new Intent(app, WorkoutListActivity.class)
                        .putExtra(WorkoutListActivity.EXTRA_TRAINING_TYPE, MainActivity.ExerciseType.BARBELL_COUPLETS)
                        .putExtra(WorkoutListActivity.EXTRA_COACH_USER, false)).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Rows may be filled after setup, so the list is polled until it has children.
        AppHarness.idleUntil(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // The overview is built from the intent that the row click started, not from a new one.
        BarbellCoupletActivity overview = Robolectric.buildActivity(BarbellCoupletActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Pending main-thread work runs so the overview's texts are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Starting at the decor view includes every text in the window, not only the content view.
        collectTexts(overview.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Depth-first walk that adds each TextView's text in view order, empty texts included; a
     * ViewGroup adds only its children's texts.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
