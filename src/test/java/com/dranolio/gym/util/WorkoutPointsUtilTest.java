/*
 * Robolectric tests of WorkoutPointsUtil.calculatePoints on a barbell workout of one round and on
 * a one-exercise challenge, all built in memory.
 */
package com.dranolio.gym.util;

import android.app.Application;

import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.Round;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkoutPointsUtilTest {

    /**
     * Exercise with only id, points per rep and rep count set, the values the point calculation
     * reads.
     */
    private static Exercise exercise(long id, float points, int reps) {
        Exercise exercise = new Exercise(id);
        exercise.setPoints(points);
        exercise.setReps(reps);
        return exercise;
    }

    @Test
    public void barbellWorkoutPointsUseRoundsSetsAndWeightCategory() {
        Round round = new Round();
        round.setReps(2);
        round.initEmptyExerciseList();
        round.getExerciseList().add(exercise(1L, 1.5f, 10));
        round.getExerciseList().add(exercise(2L, 1f, 5));
        BarbellWorkout workout = new BarbellWorkout();
        workout.initEmptyRoundList();
        workout.getRoundList().add(round);

        // (1.5 x 10 + 1 x 5) x 2 rounds = 40; weight category 3 adds 6 %, 3 sets: 127.2 -> 127
        assertEquals(127, WorkoutPointsUtil.calculatePoints(workout, 3, 3));
    }

    @Test
    public void challengeWeightFactorStopsAtTheLastCategory() {
        ExerciseChallenge challenge = new ExerciseChallenge();
        challenge.setExercise(exercise(3L, 2f, 1));

        // Two points for one rep times 10 gives 20, raised by category 5's factor to 22.
        assertEquals(22, WorkoutPointsUtil.calculatePoints(challenge, 10, 5));
        // beyond the table the last factor (1.76) applies: 35.2 -> 35
        assertEquals(35, WorkoutPointsUtil.calculatePoints(challenge, 10, 40));
    }
}
