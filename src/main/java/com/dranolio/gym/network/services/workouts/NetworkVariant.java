/*
 * Repetitions paired with an ideal time, one entry of a workout's variants list.
 */
package com.dranolio.gym.network.services.workouts;

public class NetworkVariant {
    public int repetitions;
    public int idealTime;
}
