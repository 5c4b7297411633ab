/*
 * Extends NetworkWorkout with a warm-up/cool-down type and nested round data. Each round has an
 * optional resting time, a repetition count that is always present, and a list of wrappers. Each
 * wrapper pairs a NetworkWarmUpExercise with its own optional repetitions and resting time.
 */
package com.dranolio.gym.network.services.coach;

import com.dranolio.gym.db.enums.WarmUpCoolDownType;
import com.dranolio.gym.network.services.workouts.NetworkWorkout;

import java.util.List;

public class NetworkCooldown extends NetworkWorkout {

    public WarmUpCoolDownType name;

    public Data data;

    public static class Data {

        public List<Round> rounds;
    }

    public static class Round {

        public Integer restingTime;

        public int repetitions;

        public List<NetworkExerciseWrapper> exercises;
    }

    public static class NetworkExerciseWrapper {

        public Integer repetitions;

        public Integer restingTime;

        public NetworkWarmUpExercise exercise;
    }
}
