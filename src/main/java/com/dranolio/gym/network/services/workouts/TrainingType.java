/*
 * Maps the workout type strings, the same ones used in the WorkoutService query parameters, to
 * constants that each carry a stored number.
 */
package com.dranolio.gym.network.services.workouts;

import com.google.gson.annotations.SerializedName;

public enum TrainingType {
    @SerializedName("barbell_couplet")
    BARBELL_COUPLET(1),
    @SerializedName("barbell_workout")
    BARBELL_WORKOUT(2),
    @SerializedName("machine_workout")
    MACHINE_WORKOUT(3),
    @SerializedName("exercise_challenge")
    EXERCISE_CHALLENGE(4),
    @SerializedName("warmup_cooldown")
    WARM_UP_COOL_DOWN(5);

    /**
     * Runs from 1 to 5 in declaration order.
     */
    public final int dbValue;

    TrainingType(int dbValue) {
        this.dbValue = dbValue;
    }
}
