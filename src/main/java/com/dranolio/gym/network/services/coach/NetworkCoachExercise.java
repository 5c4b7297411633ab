/*
 * One coach exercise slot from the network, with a completed and a pending entry. Each entry
 * carries a creation time, a configuration of repetitions, work sets or volume, and the linked
 * workout.
 */
package com.dranolio.gym.network.services.coach;

import com.dranolio.gym.network.services.user.gym.NetworkWorkoutHistoryItem;

import java.util.Date;

public class NetworkCoachExercise {

    public ConfigurationWrapper completed;
    public ConfigurationWrapper pending;

    public static class ConfigurationWrapper {

        public Date createdAt;
        public Configuration configuration;
        public NetworkWorkoutHistoryItem workout;
    }

    public static class Configuration {

        public Integer repetitions;
        public Integer workSets;
        public Integer volume;
    }
}
