/*
 * Gson target for a barbell couplet: NetworkWorkout supplies the shared fields, and data adds the
 * set count, the time caps for regular and final sets, muscle focus, exercises and versions.
 */
package com.dranolio.gym.network.services.workouts;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NetworkBarbellCouplet extends NetworkWorkout {
    public Data data;

    public static class Data {
        public int workSets;
        public int timecapRegularSet;
        public int timecapLastSet;
        public List<MuscleFocus> muscleFocus;
        public List<NetworkExercise> exercises;
        public List<NetworkVersion> versions;
    }
}
