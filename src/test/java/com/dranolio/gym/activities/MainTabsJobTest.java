/*
 * Tests the main screen's tab pager through Robolectric against the backend replacement that
 * AppHarness starts. Each test logs a user in through the API and builds MainActivity, sometimes
 * more than once for the same user. The tests then check the current pager item, the title in the
 * action bar and the class of the fragment behind each tab. The helpers idle the main looper
 * before reading a page, so pending tab selections and fragment transactions have already run when
 * the adapter is asked.
 */
package com.dranolio.gym.activities;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dranolio.backend.Subscriptions;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.fragments.CoachSubscriptionPurchaseFragment;
import com.dranolio.gym.fragments.ProfileFragment;
import com.dranolio.gym.fragments.TrainingTypeOverviewFragment;
import com.dranolio.gym.fragments.coach.WeekOverviewFragment;
import com.dranolio.gym.fragments.movementTraining.MovementTrainingFragment;
import com.dranolio.gym.network.services.user.Gender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dranolio.gym.AppHarness.logInThroughApi;
import static com.dranolio.gym.AppHarness.updateWorkoutData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's four tabs, the tab it opens on and the intents that open it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobTest {

    /**
     * Returned by AppHarness.prepare before each test and used to read the expected string
     * resources.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppHarness.prepare();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including failed ones, so the next test starts from an empty
        // harness.
        AppHarness.reset();
    }

    @Test
    public void aFirstTimeUserLandsOnCoachNextTimeOnTrainingAndEveryTabShowsItsPage() throws Exception {
        logInThroughApi("hal@example.com");
        // setup() takes the activity through create, start and resume, so the tab it opens on has
        // already been chosen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(4, main.tabLayout.getTabCount());
        // Index 2 is the coach tab, the third of the four pages listed below.
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.coach_title), title(main));
        assertEquals(Arrays.asList(MovementTrainingFragment.class, TrainingTypeOverviewFragment.class,
                CoachSubscriptionPurchaseFragment.class, ProfileFragment.class), pages(main));
        // pages() selects the tabs in order and leaves the last one, the profile, selected, so the
        // title now follows that tab.
        assertEquals(app.getString(R.string.profile_page_title), title(main));

        // A second launch for the same user in the same test must open on tab 1, the training
        // overview, rather than on the coach tab.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, again.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.training_overview_title), title(again));
    }

    @Test
    public void aUserWhoBoughtTheCoachGetsTheWeekPlanOnTheCoachTabAndStartsThere() throws Exception {
        // A user through onboarding and the assessment, whose subscription test code then sets.
        int userId = logInThroughApi("ida@example.com");
        // The user is onboarded first and marked as subscribed only after that, so the first
        // update of MainActivity below still shows the purchase page.
        AppHarness.onboard(updateWorkoutData(null), Gender.MALE, TrainingGoals.BUILD_MUSCLE);
        Subscriptions.setSubscribed(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(CoachSubscriptionPurchaseFragment.class, page(main, 2).getClass());

        // The update on resume learns of the subscription; its result rebuilds the pages.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Runs UpdateWorkoutDataActivity with the exact intent MainActivity asked for and passes
        // that run's result code back with null data, as the platform would on returning.
        shadowOf(main).receiveResult(request.intent, shadowOf(updateWorkoutData(request.intent)).getResultCode(), null);
        // Read again after the result, because the pages are rebuilt and the old fragment at
        // position 2 is not the week plan.
        final Fragment week = page(main, 2);
        assertEquals(WeekOverviewFragment.class, week.getClass());
        // It shows the coach plan the update downloaded.
        AppHarness.idleUntil(() -> ((RecyclerView) week.getView().findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) week.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);

        // Once subscribed, a new launch opens straight on the coach tab (2) instead of the
        // training tab.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, again.viewPager.getCurrentItem());
    }

    @Test
    public void itsIntentsChooseTheTabAndWhetherTheDataIsUpdated() throws Exception {
        logInThroughApi("jo@example.com");
        // The PROFILE_FEMALE target selects tab 3, and the plain newIntent starts no data update,
        // so nothing was started for a result.
        MainActivity profile = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(app, MainActivity.TabNavigation.PROFILE_FEMALE)).setup().get();
        assertEquals(3, profile.viewPager.getCurrentItem());
        assertNull(shadowOf(profile).getNextStartedActivityForResult());

        // newIntentWithUpdate selects tab 0 for MOVEMENT_TRAINING and also starts
        // UpdateWorkoutDataActivity for a result.
        MainActivity technique = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntentWithUpdate(app, MainActivity.TabNavigation.MOVEMENT_TRAINING)).setup().get();
        assertEquals(0, technique.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.movement_training_title), title(technique));
        assertEquals(UpdateWorkoutDataActivity.class.getName(),
                shadowOf(technique).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private static String title(MainActivity main) {
        // The action bar uses a custom view that is a TextView, so the title is read from it
        // rather than from getTitle().
        return ((TextView) main.getSupportActionBar().getCustomView()).getText().toString();
    }

    /** Selects each tab in turn and notes the page class it shows. */
    private static List<Class<?>> pages(MainActivity main) {
        // One entry per tab, in tab order, so the list can be compared with the expected classes
        // by position.
        List<Class<?>> pages = new ArrayList<>();
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            main.tabLayout.getTabAt(i).select();
            pages.add(page(main, i).getClass());
        }
        return pages;
    }

    private static Fragment page(MainActivity main, int position) {
        // Idling first lets the tab selection and the fragment transactions it queued finish
        // before the adapter is asked for the item at that position.
        shadowOf(Looper.getMainLooper()).idle();
        return (Fragment) main.viewPager.getAdapter().instantiateItem(main.viewPager, position);
    }
}
