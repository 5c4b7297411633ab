/*
 * Picks the first workout to suggest after the assessment, from the chosen focus areas, the
 * training goal and the gender. calculate maps the focus set to one of seven combinations of upper
 * body, lower body and core. It then switches on the goal, and often the gender, to return either
 * a barbell couplet with a rep count or a named barbell workout. Both result kinds implement
 * FirstWorkout, so callers read getType to tell them apart before using couplet-only data such as
 * reps.
 */
package com.dranolio.gym.assessment.data;

import com.dranolio.gym.data.goals.SelectionOption;
import com.dranolio.gym.fragments.assessment.TrainingGoal;
import com.dranolio.gym.fragments.settings.BodyParts;
import com.dranolio.gym.network.services.user.Gender;

import java.io.Serializable;
import java.util.Set;

public class AssessmentFirstWorkout {

    public static final int DEFAULT_FIRST_WORKOUT_SETS = 3;

    /**
     * Branches are tested from the widest combination down, so the three-area test must stay
     * first; placed below upper-and-lower, a set covering all three areas would stop at that
     * branch. Example: {ARMS, LEGS} with LOSE_FAT for a woman fails the first test (no ABS),
     * matches upper-and-lower and returns LOWER_BODY_1_10_REPS. Any gender other than MALE,
     * including null, takes the female choice. A null goal throws NullPointerException in any
     * branch that switches on it.
     */
    public static FirstWorkout calculate(
            Set<? extends SelectionOption> focusAreas,
            TrainingGoal goal, Gender gender) {
        //default value
        FirstWorkout result = gender == Gender.MALE ? FirstBarbellCouplet.UPPER_BODY_1_10_REPS
                                                     : FirstBarbellCouplet.LOWER_BODY_1_10_REPS;
        //invalid input
        if (focusAreas.isEmpty()) {
            return result;
        }

        //everything!
        if (isFocusUpperBody(focusAreas) && isFocusLowerBody(focusAreas) && isFocusCore(
                focusAreas)) {
            switch (goal) {
                case GAIN_MUSCLES:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.UPPER_BODY_1_08_REPS
                                                   : FirstBarbellCouplet.LOWER_BODY_1_10_REPS;
                    break;
                case LOSE_FAT:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.UPPER_BODY_1_10_REPS
                                                   : FirstBarbellWorkout.BALDUR;
                    break;
                default:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.UPPER_BODY_1_10_REPS
                                                   : FirstBarbellCouplet.LOWER_BODY_1_10_REPS;
                    break;
            }
        }
        // upper and lower
        else if (isFocusUpperBody(focusAreas) && isFocusLowerBody(focusAreas)) {
            switch (goal) {
                case GAIN_MUSCLES:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.UPPER_BODY_1_08_REPS
                                                   : FirstBarbellCouplet.LOWER_BODY_1_08_REPS;
                    break;
                case LOSE_FAT:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.UPPER_BODY_1_10_REPS
                                                   : FirstBarbellCouplet.LOWER_BODY_1_10_REPS;
                    break;
                default:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.UPPER_BODY_1_10_REPS
                                                   : FirstBarbellCouplet.LOWER_BODY_1_08_REPS;
                    break;
            }
        }
        // lower and core
        else if (isFocusLowerBody(focusAreas) && isFocusCore(focusAreas)) {
            switch (goal) {
                case GAIN_MUSCLES:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.LOWER_BODY_1_08_REPS
                                                   : FirstBarbellCouplet.LOWER_BODY_1_10_REPS;
                    break;
                case LOSE_FAT:
                    // For lower-and-core focus, fat loss gives BALDUR regardless of gender.
                    result = FirstBarbellWorkout.BALDUR;
                    break;
                default:
                    result = FirstBarbellCouplet.LOWER_BODY_1_10_REPS;
                    break;
            }
        }
        // upper and core
        else if (isFocusUpperBody(focusAreas) && isFocusCore(focusAreas)) {
            // This combination ignores both goal and gender.
            result = FirstBarbellCouplet.UPPER_BODY_1_10_REPS;
        }
        // core
        else if (isFocusCore(focusAreas)) {
            switch (goal) {
                case GAIN_MUSCLES:
                    result = FirstBarbellCouplet.LOWER_BODY_1_10_REPS;
                    break;
                case LOSE_FAT:
                    result = FirstBarbellWorkout.MANI;
                    break;
                default:
                    result = gender == Gender.MALE ? FirstBarbellWorkout.NOTT
                                                   : FirstBarbellWorkout.MANI;
                    break;

            }
        }
        // lower
        else if (isFocusLowerBody(focusAreas)) {
            switch (goal) {
                case GAIN_MUSCLES:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.LOWER_BODY_1_06_REPS
                                                   : FirstBarbellCouplet.LOWER_BODY_1_08_REPS;
                    break;
                case LOSE_FAT:
                    result = FirstBarbellWorkout.BALDUR;
                    break;
                default:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.LOWER_BODY_1_08_REPS
                                                   : FirstBarbellCouplet.LOWER_BODY_1_10_REPS;
                    break;
            }
        }
        //Upper
        else if (isFocusUpperBody(focusAreas)) {
            switch (goal) {
                case GAIN_MUSCLES:
                    result = FirstBarbellCouplet.UPPER_BODY_1_08_REPS;
                    break;
                case LOSE_FAT:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.UPPER_BODY_1_10_REPS
                                                   : FirstBarbellWorkout.SIF;
                    break;
                default:
                    result = gender == Gender.MALE ? FirstBarbellCouplet.UPPER_BODY_1_10_REPS
                                                   : FirstBarbellCouplet.UPPER_BODY_1_08_REPS;
                    break;
            }
        }
        return result;
    }

    /**
     * Any one of these four parts counts as upper-body focus. Membership uses the set's contains,
     * so the set must hold these BodyParts values themselves.
     */
    private static boolean isFocusUpperBody(Set<? extends SelectionOption> focusAreas) {
        return focusAreas.contains(BodyParts.SHOULDERS) ||
               focusAreas.contains(BodyParts.ARMS) ||
               focusAreas.contains(BodyParts.CHEST) ||
               focusAreas.contains(BodyParts.BACK);
    }

    /**
     * BUTT and GLUTES both count as lower body, alongside LEGS.
     */
    public static boolean isFocusLowerBody(Set<? extends SelectionOption> focusAreas) {
        return focusAreas.contains(BodyParts.BUTT) ||
               focusAreas.contains(BodyParts.GLUTES) ||
               focusAreas.contains(BodyParts.LEGS);
    }

    /**
     * Only ABS marks core focus.
     */
    public static boolean isFocusCore(Set<? extends SelectionOption> focusAreas) {
        return focusAreas.contains(BodyParts.ABS);
    }

    /**
     * Tags a FirstWorkout as either a couplet, which carries reps, or a named workout, which does
     * not.
     */
    public enum WorkoutType {
        BARBELL_COUPLET,
        BARBELL_WORKOUT,
    }

    /**
     * Common result type of calculate. It is Serializable, which the enum implementations satisfy
     * automatically.
     */
    public interface FirstWorkout extends Serializable {

        WorkoutType getType();

        String getName();

    }

    /**
     * Couplet options share a name per body region: for example, both upper-body constants return
     * ubc1, so getName alone cannot tell them apart. The rep count from getReps is the
     * distinguishing value, and it is not on FirstWorkout, so callers must narrow the type first.
     */
    public enum FirstBarbellCouplet implements FirstWorkout {
        UPPER_BODY_1_08_REPS("ubc1", 8),
        UPPER_BODY_1_10_REPS("ubc1", 10),
        LOWER_BODY_1_06_REPS("lbc1", 6),
        LOWER_BODY_1_08_REPS("lbc1", 8),
        LOWER_BODY_1_10_REPS("lbc1", 10);

        private final String name;
        private final int reps;

        FirstBarbellCouplet(String name, int reps) {
            this.name = name;
            this.reps = reps;
        }

        @Override
        public WorkoutType getType() {
            return WorkoutType.BARBELL_COUPLET;
        }

        @Override
        public String getName() {
            return name;
        }

        public int getReps() {
            return reps;
        }
    }

    /**
     * Named workouts carry no rep count. getName returns the lowercase name given to each
     * constant.
     */
    public enum FirstBarbellWorkout implements FirstWorkout {
        NOTT("nott"), BALDUR("baldur"), MANI("mani"), SIF("sif");

        private final String name;

        FirstBarbellWorkout(String name) {
            this.name = name;
        }

        @Override
        public WorkoutType getType() {
            return WorkoutType.BARBELL_WORKOUT;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
