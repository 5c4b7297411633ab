/*
 * Builds the coach-settings request body as a string-keyed map, so only the settings actually set
 * are sent as the PATCH body. Each setter puts one value under a fixed key and replaces any
 * earlier value for that key.
 */
package com.dranolio.gym.network.services.coach;

import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.fragments.settings.BodyParts;

import java.util.HashMap;
import java.util.Set;

public class CoachAssessmentParams extends HashMap<String, Object> {

    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_PULL_UP_LEVEL = "pull_up_level";
    public static final String KEY_DIP_LEVEL = "dip_level";
    public static final String KEY_TRAINING_DAYS_PER_WEEK = "training_days_per_week";
    public static final String KEY_BODY_PARTS = "body_parts";
    public static final String KEY_GOAL_FOCUS = "goal_focus";
    public static final String KEY_GOAL_FOCI = "goal_foci";

    public void setWeight(int weightInPounds) {
        put("weight", weightInPounds);
    }

    public void setHeight(int heightInInches) {
        put("height", heightInInches);
    }

    public void setDipLevel(int dipLevel) {
        put("dip_level", dipLevel);
    }

    public void setPullUpLevel(int pullUpLevel) {
        put("pull_up_level", pullUpLevel);
    }

    public void setTrainingDays(int trainingDays) {
        put("training_days_per_week", trainingDays);
    }

    public void setBodyParts(Set<BodyParts> bodyParts) {
        put("body_parts", bodyParts);
    }

    public void setGoalFoci(Set<TrainingGoals> trainingGoals) {
        put("goal_foci", trainingGoals);
    }

    public void setRowingEnabled(boolean isRowingEnabled) {
        put("enable_rowing", isRowingEnabled);
    }

    /**
     * True when either key is present, whatever its value: after setTrainingDays(4) it returns
     * true, and after only setWeight(180) it returns false.
     */
    public boolean containsDayChange() {
        return containsKey("goal_focus") || containsKey("training_days_per_week");
    }
}
