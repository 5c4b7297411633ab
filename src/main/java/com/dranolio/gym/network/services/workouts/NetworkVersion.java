/*
 * Settings for one couplet version: repetitions, point factor, percentOfOneRm load, and its
 * warm-up sets, each with its own repetitions and load.
 */
package com.dranolio.gym.network.services.workouts;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class NetworkVersion {
    public int repetitions;
    public float pointFactor;
    public float percentOfOneRm;
    public List<NetworkSetSettings> warmUpSets;

    public static class NetworkSetSettings {
        public int repetitions;
        public float percentOfOneRm;
    }
}
