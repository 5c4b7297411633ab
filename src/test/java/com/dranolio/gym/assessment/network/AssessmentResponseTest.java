/*
 * Parses assessment JSON with plain Gson into AssessmentResponse and checks which first workout it
 * yields per gender. It also checks that an empty object counts as having no body parts and goals.
 */
package com.dranolio.gym.assessment.network;

import android.app.Application;

import com.dranolio.gym.assessment.data.AssessmentFirstWorkout;
import com.dranolio.gym.network.services.user.Gender;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssessmentResponseTest {

    @Test
    public void firstWorkoutFollowsBodyPartsGoalAndGender() {
        // All three body parts mean the whole body, here paired with the lose_weight goal.
        AssessmentResponse response = new Gson().fromJson(
                "{\"body_parts\":[\"arms\",\"legs\",\"core\"],\"goal_foci\":[\"lose_weight\"]}",
                AssessmentResponse.class);

        assertTrue(response.hasBodyPartsAndTrainingGoals());
        // whole body + losing weight: men get the upper-body couplet, women the barbell workout
        assertEquals(AssessmentFirstWorkout.FirstBarbellCouplet.UPPER_BODY_1_10_REPS,
                response.getFirstWorkout(Gender.MALE));
        assertEquals(AssessmentFirstWorkout.FirstBarbellWorkout.BALDUR,
                response.getFirstWorkout(Gender.FEMALE));
        // Without body_parts and goal_foci, hasBodyPartsAndTrainingGoals is false.
        assertFalse(new Gson().fromJson("{}", AssessmentResponse.class).hasBodyPartsAndTrainingGoals());
    }
}
