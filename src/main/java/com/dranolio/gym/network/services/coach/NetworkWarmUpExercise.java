/*
 * Adds a combined reps-and-duration text and a nullable each-side flag to NetworkExercise.
 */
package com.dranolio.gym.network.services.coach;

import com.dranolio.gym.network.services.workouts.NetworkExercise;

public class NetworkWarmUpExercise extends NetworkExercise {

    public String repsAndDuration;
    public Boolean eachSide;
}
