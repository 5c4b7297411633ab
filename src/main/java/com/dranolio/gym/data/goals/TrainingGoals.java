/*
 * Lists the onboarding training goals, each carrying a title and message string resource pair for
 * male wording and another for female wording, and read or written by Gson under the snake_case
 * names in the annotations. valuesFor gives the display order per gender, and getStringArray picks
 * the wording. toTrainingGoal and convertTrainingGoal collapse one or several chosen goals into a
 * single assessment TrainingGoal. With several goals the result depends on gender: a female set
 * containing LOSE_WEIGHT yields LOSE_FAT, while a male set yields GAIN_MUSCLES only when
 * BUILD_MUSCLE is chosen without LOSE_WEIGHT.
 */
package com.dranolio.gym.data.goals;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.assessment.TrainingGoal;
import com.dranolio.gym.fragments.onboarding.OnboardingOptionsListener;
import com.dranolio.gym.network.services.user.Gender;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public enum TrainingGoals implements SelectionOption {
    @SerializedName("lose_weight")
    LOSE_WEIGHT(new int[]{R.string.fl_mob_gym_goals_lose_male_title,
            R.string.fl_mob_gym_goals_lose_male_message},
            new int[]{R.string.fl_mob_gym_goals_lose_female_title,
                    R.string.fl_mob_gym_goals_lose_female_message}),
    @SerializedName("define_body")
    TONE_BODY(new int[]{R.string.fl_mob_gym_goals_define_male_title,
            R.string.fl_mob_gym_goals_define_male_message},
            new int[]{R.string.fl_mob_gym_goals_tone_female_title,
                    R.string.fl_mob_gym_goals_tone_female_message}),
    @SerializedName("increase_fitness")
    INCREASE_FITNESS(new int[]{R.string.fl_mob_gym_goals_fitness_male_title,
            R.string.fl_mob_gym_goals_fitness_male_message},
            new int[]{R.string.fl_mob_gym_goals_fitness_female_title,
                    R.string.fl_mob_gym_goals_fitness_female_message}),
    @SerializedName("become_athlete")
    BECOME_ATHLETE(new int[]{R.string.fl_mob_gym_goals_athlete_male_title,
            R.string.fl_mob_gym_goals_athlete_male_message},
            new int[]{R.string.fl_mob_gym_goals_athlete_female_title,
                    R.string.fl_mob_gym_goals_athlete_female_message}),
    @SerializedName("gain_muscle")
    BUILD_MUSCLE(new int[]{R.string.fl_mob_gym_goals_muscle_male_title,
            R.string.fl_mob_gym_goals_muscle_male_message},
            new int[]{R.string.fl_mob_gym_goals_muscle_female_title,
                    R.string.fl_mob_gym_goals_muscle_female_message});

    /**
     * Index 0 is the title resource and index 1 the message resource; femaleArray uses the same
     * layout.
     */
    private final int[] maleArray;
    private final int[] femaleArray;

    /**
     * Both arrays are cloned, so later changes to the arrays passed in do not reach the constant.
     */
    TrainingGoals(int[] male, int[] female) {
        maleArray = male.clone();
        femaleArray = female.clone();
    }

    /**
     * Builds a fresh array on each call, so callers may reorder it. Any gender other than FEMALE,
     * including null, gets the male order.
     */
    public static TrainingGoals[] valuesFor(Gender gender) {
        if (gender == Gender.FEMALE) {
            return new TrainingGoals[]{TONE_BODY, LOSE_WEIGHT, INCREASE_FITNESS, BECOME_ATHLETE
                    , BUILD_MUSCLE};
        }
        return new TrainingGoals[]{BUILD_MUSCLE, TONE_BODY, LOSE_WEIGHT, BECOME_ATHLETE
                , INCREASE_FITNESS};
    }

    /**
     * Any gender other than MALE, including null, falls back to the female wording. The stored
     * array itself is returned, not a copy.
     */
    public int[] getStringArray(Gender gender) {
        return Gender.MALE == gender ? maleArray : femaleArray;
    }

    @Override
    public OnboardingOptionsListener.OptionType getOptionType() {
        return OnboardingOptionsListener.OptionType.GOALS;
    }

    /**
     * Only BUILD_MUSCLE depends on gender. For example, BUILD_MUSCLE with MALE gives GAIN_MUSCLES,
     * while with FEMALE or null it gives LOSE_FAT_AND_GAIN_MUSCLES.
     */
    public TrainingGoal toTrainingGoal(Gender gender) {
        if (this == INCREASE_FITNESS || this == TONE_BODY || this == BECOME_ATHLETE) {
            return TrainingGoal.LOSE_FAT_AND_GAIN_MUSCLES;
        } else if (this == LOSE_WEIGHT) {
            return TrainingGoal.LOSE_FAT;
        }
        return gender == Gender.MALE ? TrainingGoal.GAIN_MUSCLES :
                TrainingGoal.LOSE_FAT_AND_GAIN_MUSCLES;
    }

    /**
     * options must be non-null, and a single element must be a TrainingGoals or the cast throws.
     * An empty array falls through to LOSE_FAT_AND_GAIN_MUSCLES. Example: MALE with {BUILD_MUSCLE,
     * TONE_BODY} gives GAIN_MUSCLES, but adding LOSE_WEIGHT gives LOSE_FAT_AND_GAIN_MUSCLES.
     */
    public static TrainingGoal convertTrainingGoal(SelectionOption[] options,
            Gender gender) {
        //when there is only one goal no need to check for multiple options
        if (options.length == 1) {
            return ((TrainingGoals) options[0]).toTrainingGoal(gender);
        }
        if (gender == Gender.FEMALE && Arrays.asList(options).contains(TrainingGoals.LOSE_WEIGHT)) {
            return TrainingGoal.LOSE_FAT;
        }
        if (gender == Gender.MALE && Arrays.asList(options).contains(TrainingGoals.BUILD_MUSCLE)) {
            if (!(Arrays.asList(options).contains(TrainingGoals.LOSE_WEIGHT))) {
                return TrainingGoal.GAIN_MUSCLES;
            }
        }
        return TrainingGoal.LOSE_FAT_AND_GAIN_MUSCLES;
    }
}
