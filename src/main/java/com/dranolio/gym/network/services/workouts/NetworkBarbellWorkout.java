/*
 * Gson target for a barbell workout: data holds the ordered rounds, variants and weight levels,
 * and each round lists its exercises with their own repetitions and resting time.
 */
package com.dranolio.gym.network.services.workouts;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NetworkBarbellWorkout extends NetworkWorkout {
    public Data data;

    public static class Data {
        public List<Round> rounds;
        public List<NetworkVariant> variants;
        public List<Float> weightLevels;
    }

    public static class Round {
        public List<NetworkExerciseWrapper> exercises;
        public int repetitions;
        public int restingTime;
    }

    // Wraps a shared NetworkExercise with the repetitions and rest that apply to it within one
    // round.
    public static class NetworkExerciseWrapper {
        public int restingTime;
        public int repetitions;
        public NetworkExercise exercise;
    }
}
