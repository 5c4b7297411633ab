package com.dranolio.gym.util;

import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.ExerciseChallenge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WeightAndPointsRulesTest {

    @Test
    public void challengePointsGrowWithWeightCategoryAndStopAtTheLastFactor() {
        Exercise exercise = new Exercise(1L);
        exercise.setPoints(2f);
        ExerciseChallenge challenge = new ExerciseChallenge();
        challenge.setExercise(exercise);

        assertEquals(20, WorkoutPointsUtil.calculatePoints(challenge, 10, 0));
        // category 5 adds 10 %
        assertEquals(22, WorkoutPointsUtil.calculatePoints(challenge, 10, 5));
        // beyond the table the last factor (1.76) applies: 35.2 rounds to 35
        assertEquals(35, WorkoutPointsUtil.calculatePoints(challenge, 10, 40));
    }

    @Test
    public void weightsSnapToBarbellSteps() {
        // metric: down to a 2.5 kg step, with a small tolerance below the step
        assertEquals(7.5f, WeightUtils.roundToWeight(7.4f), 0f);
        assertEquals(5f, WeightUtils.roundToWeight(7.2f), 0f);
        // imperial: 20 kg = 44.09 lbs, nearest 5 lbs
        assertEquals(45f, WeightUtils.roundToWeightLbs(20f), 0f);
        assertEquals(80f, WeightUtils.convertToKg(WeightUtils.convertToLbs(80f)), 0.001f);
    }
}
