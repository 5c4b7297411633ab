/*
 * Computes integer workout points for barbell couplets, barbell and machine workouts, and exercise
 * challenges. Each overload sums per-exercise base points times repetitions, then scales by sets
 * and a point factor, rounding once at the end. Barbell workouts and challenges take that factor
 * from a 19-entry table indexed by weight category, clamped by getWeightFactor.
 */
package com.dranolio.gym.util;

import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.db.Version;

public class WorkoutPointsUtil {
    // how much percent is the workout points increased if barbell weight category (couplet weight) was increased
    protected static final float[] weightCatFactorMappingBarbellWorkouts =  new float[] { 1f, 1.02f, 1.04f, 1.06f,
            1.08f, 1.1f, 1.12f, 1.14f, 1.16f, 1.20f, 1.24f, 1.28f, 1.32f, 1.36f, 1.44f, 1.52f, 1.6f, 1.68f, 1.76f };
    /**
     * Holds the same values as the barbell table and is used only by the challenge overload.
     */
    protected static final float[] weightCatFactorMappingExerciseChallenge = new float[] { 1f, 1.02f, 1.04f, 1.06f,
        1.08f, 1.1f, 1.12f, 1.14f, 1.16f, 1.20f, 1.24f, 1.28f, 1.32f, 1.36f, 1.44f, 1.52f, 1.6f, 1.68f, 1.76f };

    public static int calculatePoints(BarbellCouplet couplet, int weightCategoryIndex) {
        return calculatePoints(couplet, couplet.getVersion(weightCategoryIndex));
    }

    /**
     * Example: exercises worth 2 and 3 points, 10 reps, 3 sets and factor 1.1 give round(5 × 10 ×
     * 3 × 1.1) = 165.
     */
    public static int calculatePoints(BarbellCouplet couplet, Version version) {
        float pointsFloat = 0;
        for (Exercise exercise : couplet.getExerciseList()) {
            pointsFloat += exercise.getPoints();
        }
        return Math.round(pointsFloat * version.getRepetitions() * couplet.getNumberOfSets() * version.getPointFactor());
    }

    public static int calculatePoints(BarbellWorkout barbellWorkout, int weightUnitCounter, int setsForOneRound) {
        float pointsFloat = 0;
        for (int roundCounter = 0; roundCounter < barbellWorkout.getRoundList().size(); roundCounter++) {
            Round round = barbellWorkout.getRoundList().get(roundCounter);
            float pointsForOneRound = 0;
            for(int i = 0; i < round.getExerciseList().size(); i++) {
                Exercise exercise = round.getExerciseList().get(i);
                // Reps must be set here, because unboxing a null Integer throws
                // NullPointerException.
                int repetitionsForExercise = exercise.getReps().intValue();
                pointsForOneRound += exercise.getPoints() * repetitionsForExercise;
            }
            pointsFloat += pointsForOneRound * round.getReps();
        }
        float pointFactor = getWeightFactor(weightCatFactorMappingBarbellWorkouts, weightUnitCounter);

        // Example: one round of 2 × 10 + 3 × 5 = 35 points repeated 3 times gives 105. Category 20
        // clamps to 1.76, and 2 sets give round(369.6) = 370.
        return Math.round(pointsFloat * pointFactor * setsForOneRound);
    }

    public static int calculatePoints(MachineWorkout machineWorkout, int setsForOneRound) {
        float pointsFloat = 0;
        for (int roundCounter = 0; roundCounter < machineWorkout.getRoundList().size(); roundCounter++) {
            Round round = machineWorkout.getRoundList().get(roundCounter);
            float pointsForOneRound = 0;
            for(int i = 0; i < round.getExerciseList().size(); i++) {
                Exercise exercise = round.getExerciseList().get(i);
                // Distance-based exercises have no reps, so their distance stands in as the
                // multiplier; if both are null, unboxing throws.
                int repetitionsForExercise = exercise.getReps() != null ? exercise.getReps() : exercise.getDistance();
                pointsForOneRound += exercise.getPoints() * repetitionsForExercise;
            }
            pointsFloat += pointsForOneRound * round.getReps();
        }
        // The factor comes from the workout itself rather than from a weight table.
        return Math.round(pointsFloat * machineWorkout.getPointFactor() * setsForOneRound);
    }

    public static int calculatePoints(ExerciseChallenge exerciseChallenge, int repetitions, int weightCategoryIndex) {
        float pointFactor = getWeightFactor(weightCatFactorMappingExerciseChallenge, weightCategoryIndex);
        return Math.round(exerciseChallenge.getExercise().getPoints() * repetitions * pointFactor);
    }

    protected static float getWeightFactor(float[] weightCatFactorMapping, int weightUnitCounter) {
        float pointFactor;
        // Indices at or beyond the table length use the last entry, so index 25 gives 1.76; a
        // negative index throws ArrayIndexOutOfBoundsException.
        if (weightCatFactorMapping.length <= weightUnitCounter) {
            pointFactor = weightCatFactorMapping[weightCatFactorMapping.length - 1];
        } else {
            pointFactor = weightCatFactorMapping[weightUnitCounter];
        }
        return pointFactor;
    }
}
