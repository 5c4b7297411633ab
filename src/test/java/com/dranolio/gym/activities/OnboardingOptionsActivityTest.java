package com.dranolio.gym.activities;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.data.goals.TrainingGoals;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnboardingOptionsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void genderGoalsAndBodyPartsLeadAFreeUserToTheAssessment() {
        // A signed-in user whose profile has no gender yet, as UpdateWorkoutDataActivity leaves it.
        DranolioUserObject dranolioUser = new DranolioUserObject();
        dranolioUser.firstName = "Ann";
        new UserObjectStore(app, new Gson()).saveUserObject(dranolioUser);
        new GymUserManager(app, new Gson()).saveUserObject(new GymUser());

        OnboardingOptionsActivity activity = Robolectric.buildActivity(OnboardingOptionsActivity.class,
                OnboardingOptionsActivity.newIntentForOnboardingFlow(app)).setup().get();
        choose(activity, Gender.FEMALE);
        // The goal screen and body image already follow the gender just chosen.
        assertEquals(Gender.FEMALE, new GymUserManager(app, new Gson()).getUser().gender);
        choose(activity, TrainingGoals.LOSE_WEIGHT);

        // Chest on the 120x200 body map, then "try your first workout".
        ImageView map = (ImageView) activity.findViewById(R.id.map);
        float[] point = {30 * map.getDrawable().getIntrinsicWidth() / 120f, 56 * map.getDrawable().getIntrinsicWidth() / 120f};
        map.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point[0], point[1], 0));
        activity.findViewById(R.id.tryFirstWorkoutButton).performClick();

        Intent assessment = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingAssessmentActivity.class.getName(), assessment.getComponent().getClassName());
        assertFalse(assessment.getBooleanExtra("EXTRA_IS_COACH_USER", true));
        assertTrue(activity.isFinishing());
    }

    /**
     * Taps the row of the option on the current question, then "next".
     */
    private static void choose(OnboardingOptionsActivity activity, Object option) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.goalsContainer).findViewWithTag(option).performClick();
        activity.findViewById(R.id.nextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
