/*
 * Gson target for a machine workout: data holds rounds, variants, a point factor and a machine
 * type, and each round wraps exercises with their own efficiency factor, rest, volume, unit, ideal
 * time and handle.
 */
package com.dranolio.gym.network.services.workouts;

import com.dranolio.gym.db.enums.WorkoutType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NetworkMachineWorkout extends NetworkWorkout {
    public Data data;

    public static class Data {
        public List<Round> rounds;
        public List<NetworkVariant> variants;
        public int pointFactor;
        public WorkoutType machineType;
    }

    public static class Round {
        public List<NetworkMachineWorkoutExerciseWrapper> exercises;
        public int repetitions;
        public int restingTime;
    }

    public static class NetworkMachineWorkoutExerciseWrapper {
        public NetworkExercise exercise;
        public float efficiencyFactor;
        public int restingTime;
        public int volume;
        /**
         * Says whether volume counts repetitions or a distance, so the same int is read
         * differently per exercise.
         */
        public VolumeUnit volumeUnit;
        public int idealTime;
        public String handle;
    }

    // Gson reads the JSON strings "reps" and "distance" into these two constants.
    public enum VolumeUnit {
        @SerializedName("reps")
        REPS,
        @SerializedName("distance")
        DISTANCE
    }
}
