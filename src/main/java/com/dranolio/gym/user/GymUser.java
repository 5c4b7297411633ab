/*
 * Gym statistics and levels of a user. GymUserManager stores it as Gson JSON, and the boxed
 * Integer levels may be null when absent.
 */
package com.dranolio.gym.user;

import com.dranolio.gym.network.services.user.Gender;

import java.util.Map;

public class GymUser {

    public int completedWorkouts;

    public float totalPoints;

    public float totalWeights;

    public Map<String, String> metrics;

    public Integer strengthLevel;

    public Integer barbellLevel;

    public Gender gender;

    public Integer conditioningLevel;
}
