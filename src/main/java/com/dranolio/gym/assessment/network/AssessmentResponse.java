/*
 * Holds the user's assessment as the server returns it, mapped by Gson through the @SerializedName
 * keys that are kept as constants here. Every field is a boxed value, an enum or a set, so a key
 * missing from the JSON leaves the field null rather than zero or false. Apart from plain getters,
 * it can report whether body parts and training goals are both present and, from those two sets
 * and a gender, compute a first workout. Callers should check the former before calling the
 * latter.
 */
package com.dranolio.gym.assessment.network;

import com.dranolio.gym.assessment.data.AssessmentFirstWorkout;
import com.dranolio.gym.data.goals.SelectionOption;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.fragments.assessment.TrainingGoal;
import com.dranolio.gym.fragments.settings.BodyParts;
import com.dranolio.gym.network.services.user.Gender;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Set;

public class AssessmentResponse {

    /**
     * The JSON key names are public constants, so other code can refer to the same field names
     * that the annotations below use.
     */
    public static final String BACKEND_CURRENT_GYM_EXPERIENCE = "current_gym_experience";
    public static final String BACKEND_KIND_OF_GYM_TRAINING = "kind_of_gym_training";
    public static final String BACKEND_STRENGTH_LEVEL = "strength_level";
    public static final String BACKEND_TRAINING_DAYS_PER_WEEK = "training_days_per_week";
    public static final String BACKEND_PULL_UP_LEVEL = "pull_up_level";
    public static final String BACKEND_DIP_LEVEL = "dip_level";
    public static final String BACKEND_HEIGHT = "height";
    public static final String BACKEND_HEIGHT_UNIT = "height_unit";
    public static final String BACKEND_WEIGHT = "weight";
    public static final String BACKEND_WEIGHT_UNIT = "weight_unit";
    public static final String BACKEND_BIRTHDAY = "birthday";
    public static final String BACKEND_BODY_PARTS = "body_parts";
    public static final String BACKEND_GOAL_FOCUS = "goal_foci";
    public static final String BACKEND_ENABLE_ROWING = "enable_rowing";

    @SerializedName(BACKEND_CURRENT_GYM_EXPERIENCE)
    private Integer currentGymExperience;
    @SerializedName(BACKEND_KIND_OF_GYM_TRAINING)
    private Integer kindOfGymExperience;
    @SerializedName(BACKEND_STRENGTH_LEVEL)
    private Integer strengthLevel;
    @SerializedName(BACKEND_TRAINING_DAYS_PER_WEEK)
    private Integer trainingDaysPerWeek;
    @SerializedName(BACKEND_PULL_UP_LEVEL)
    private Integer pullUpLevel;
    @SerializedName(BACKEND_DIP_LEVEL)
    private Integer dipLevel;
    @SerializedName(BACKEND_ENABLE_ROWING)
    private Boolean isRowingEnabled;
    @SerializedName(BACKEND_HEIGHT)
    private Integer height;
    @SerializedName(BACKEND_WEIGHT)
    private Integer weight;
    @SerializedName(BACKEND_HEIGHT_UNIT)
    private HeightUnit heightUnit;
    @SerializedName(BACKEND_WEIGHT_UNIT)
    private WeightUnit weightUnit;
    @SerializedName(BACKEND_BIRTHDAY)
    private Long birthday;
    @SerializedName(BACKEND_BODY_PARTS)
    private Set<BodyParts> bodyParts;
    @SerializedName(BACKEND_GOAL_FOCUS)
    private Set<TrainingGoals> trainingGoals;

    /**
     * Both sets must be non-null and non-empty. getFirstWorkout depends on the goal set, because
     * it calls size and toArray on it, which throw NullPointerException when the field is null.
     */
    public boolean hasBodyPartsAndTrainingGoals() {
        return bodyParts != null && !bodyParts.isEmpty() && trainingGoals != null && !trainingGoals.isEmpty();
    }

    public AssessmentFirstWorkout.FirstWorkout getFirstWorkout(Gender gender) {
        // The goal set is copied into a SelectionOption array sized to the set and reduced,
        // together with the gender, to a single TrainingGoal. That goal, the body parts and the
        // gender then go to AssessmentFirstWorkout.calculate.
        TrainingGoal goal = TrainingGoals.convertTrainingGoal(
                trainingGoals.toArray(new SelectionOption[trainingGoals.size()]), gender);
        return AssessmentFirstWorkout.calculate(bodyParts, goal, gender);
    }

    public Integer getCurrentGymExperience() {
        return currentGymExperience;
    }

    public Integer getKindOfGymExperience() {
        return kindOfGymExperience;
    }

    public Integer getStrengthLevel() {
        return strengthLevel;
    }

    public Integer getTrainingDaysPerWeek() {
        return trainingDaysPerWeek;
    }

    public Integer getPullUpLevel() {
        return pullUpLevel;
    }

    public Integer getDipLevel() {
        return dipLevel;
    }

    public Integer getHeight() {
        return height;
    }

    public HeightUnit getHeightUnit() {
        return heightUnit;
    }

    public Integer getWeight() {
        return weight;
    }

    public WeightUnit getWeightUnit() {
        return weightUnit;
    }

    public Long getBirthday() {
        return birthday;
    }

    /**
     * Returns a read-only view, not a copy, so later changes to the field's set show through. A
     * null field makes Collections.unmodifiableSet throw NullPointerException, and the same holds
     * for getTrainingGoals.
     */
    public Set<BodyParts> getBodyParts() {
        return Collections.unmodifiableSet(bodyParts);
    }

    public Set<TrainingGoals> getTrainingGoals() {
        return Collections.unmodifiableSet(trainingGoals);
    }

    /**
     * Returns a boxed Boolean that is null when the server sent no value, so unboxing it directly
     * would throw NullPointerException.
     */
    public Boolean isRowingEnabled() {
        return isRowingEnabled;
    }
}
