/*
 * Gson target for a single-exercise challenge: data pairs one NetworkExercise with muscle focus,
 * weight levels and a list of versions.
 */
package com.dranolio.gym.network.services.workouts;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class NetworkExerciseChallenge extends NetworkWorkout {
    public Data data;

    public static class Data {
        public List<MuscleFocus> muscleFocus;
        public List<Version> versions;
        public List<Float> weightLevels;

        public NetworkExercise exercise;
    }

    // One challenge version: a volume together with its percentOfOneRm load.
    public static class Version {
        public int volume;
        public float percentOfOneRm;
    }
}
