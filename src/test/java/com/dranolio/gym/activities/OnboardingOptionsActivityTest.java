/*
 * Drives OnboardingOptionsActivity through its questions by tapping option rows and points on the
 * body map image. The first test runs the onboarding flow with gender, goal and body part and ends
 * on the free assessment. The second test opens the body-parts screen on its own, as the settings
 * do, and reads the result the activity returns. Every tap goes through the same two helpers, and
 * each helper idles the main looper so that the next question's views exist before they are looked
 * up.
 */
package com.dranolio.gym.activities;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.fragments.onboarding.OnboardingOptionsListener.OptionType;
import com.dranolio.gym.fragments.onboarding.SelectBodyPartsFragment;
import com.dranolio.gym.fragments.settings.BodyParts;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnboardingOptionsActivityTest {

    /**
     * Taken straight from Robolectric: no AppHarness.prepare runs here, and the first test writes
     * the user stores directly instead of logging in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Clears what the tests saved to the user stores, so the next test starts from an empty
        // harness.
        AppHarness.reset();
    }

    @Test
    public void genderGoalsAndBodyPartsLeadAFreeUserToTheAssessment() {
        // A signed-in user whose profile has no gender yet, as UpdateWorkoutDataActivity leaves it.
        DranolioUserObject dranolioUser = new DranolioUserObject();
        dranolioUser.firstName = "Ann";
        // A user with only a first name and an empty GymUser, so the flow starts at the gender
        // question.
        new UserObjectStore(app, new Gson()).saveUserObject(dranolioUser);
        new GymUserManager(app, new Gson()).saveUserObject(new GymUser());

        OnboardingOptionsActivity activity = Robolectric.buildActivity(OnboardingOptionsActivity.class,
                OnboardingOptionsActivity.newIntentForOnboardingFlow(app)).setup().get();
        choose(activity, Gender.FEMALE);
        // The goal screen and body image already follow the gender just chosen.
        assertEquals(Gender.FEMALE, new GymUserManager(app, new Gson()).getUser().gender);
        choose(activity, TrainingGoals.LOSE_WEIGHT);

        // Chest on the body map, then "try your first workout".
        tap(activity, 30, 56);
        activity.findViewById(R.id.tryFirstWorkoutButton).performClick();

        Intent assessment = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingAssessmentActivity.class.getName(), assessment.getComponent().getClassName());
        // The default passed here is true, so the check passes only if the extra is actually
        // present and set to false.
        assertFalse(assessment.getBooleanExtra("EXTRA_IS_COACH_USER", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bodyPartsFromTheSettingsReturnOnlyTappedAreas() {
        OnboardingOptionsActivity activity = Robolectric.buildActivity(OnboardingOptionsActivity.class,
                OnboardingOptionsActivity.newIntentForSingleOptionType(app, OptionType.BODY_PARTS)).setup().get();
        // Idles so the body-parts fragment is shown before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View doneArea = activity.findViewById(R.id.nextButtonAreaAlt);

        // The head (60,20) lies in no area of the map: nothing is chosen.
        tap(activity, 60, 20);
        // The done area stays hidden until at least one area has been chosen.
        assertEquals(View.GONE, doneArea.getVisibility());

        tap(activity, 30, 56);
        assertEquals(View.VISIBLE, doneArea.getVisibility());
        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(SelectBodyPartsFragment.RESULT_BODY_PARTS, shadowOf(activity).getResultCode());
        Bundle bundle = shadowOf(activity).getResultIntent().getBundleExtra("bundle");
        // Only the chest that was tapped is returned, as a one-element set; the earlier tap on the
        // head added nothing.
        assertEquals(Collections.singleton(BodyParts.CHEST), bundle.getSerializable("settingsDetailData"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Taps the point given in pixels of the 120x200 body picture (chest is 19,48,41,65 on it),
     * placed where the map's image matrix puts it.
     */
    private static void tap(OnboardingOptionsActivity activity, float x, float y) {
        ImageView map = (ImageView) activity.findViewById(R.id.map);
        // Picture pixels are scaled to the drawable's own size. For example, with a drawable 480
        // pixels wide the scale is 4, and (30,56) becomes (120,224).
        float scale = map.getDrawable().getIntrinsicWidth() / 120f;
        float[] point = {x * scale, y * scale};
        // Maps the drawable point to view coordinates through the same matrix the ImageView draws
        // with, so the touch lands where the area is shown on screen.
        map.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point, with meta state 0, make a single tap on the
        // map.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }

    /**
     * Taps the row of the option on the current question, then "next".
     */
    private static void choose(OnboardingOptionsActivity activity, Object option) {
        // Idles first so the current question's option rows have been laid out and can be found by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        // Option rows are tagged with the option object itself, such as a Gender or a
        // TrainingGoals value, so findViewWithTag finds the row for that value.
        activity.findViewById(R.id.goalsContainer).findViewWithTag(option).performClick();
        activity.findViewById(R.id.nextButton).performClick();
        // Idles again so the next question is shown before the caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
