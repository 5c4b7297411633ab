/*
 * Turns workout history entries received from the network into WorkoutHistoryItem rows and hands
 * them to the DAO in one batch. The loop keeps input order, skips warm-up/cool-down entries and
 * copies fields one to one, with two adjustments: timestamp units and a repetitions fallback. When
 * a one-rep-max percentage is present, both exercise weights are also scaled and rounded.
 */
package com.dranolio.gym.network;

import com.dranolio.gym.db.WorkoutHistoryItem;
import com.dranolio.gym.db.WorkoutHistoryItemDao;
import com.dranolio.gym.network.services.user.gym.NetworkWorkoutHistoryItem;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.util.WeightUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkoutHistoryItemConverter {

    /**
     * workoutHistoryItems must not be null, since its size is read first; row ids are copied from
     * the network entries, not generated here.
     */
    public static void saveNetworkVersionToDatabase(WorkoutHistoryItemDao workoutHistoryItemDao,
            List<NetworkWorkoutHistoryItem> workoutHistoryItems) {

        // The input size is only an upper bound on the capacity needed, because warm-up/cool-down
        // entries are dropped.
        List<WorkoutHistoryItem> itemsDb = new ArrayList<>(workoutHistoryItems.size());

        for (int i = 0; i < workoutHistoryItems.size(); i++) {

            NetworkWorkoutHistoryItem networkWorkout = workoutHistoryItems.get(i);

            // Warm-up/cool-down entries produce no row at all and are not otherwise written.
            if (networkWorkout.type != TrainingType.WARM_UP_COOL_DOWN) {
                WorkoutHistoryItem workoutHistoryItemDb = new WorkoutHistoryItem();
                workoutHistoryItemDb.setId(networkWorkout.id);
                // createdAt is taken as seconds and turned into milliseconds, so 1500000000
                // becomes 1500000000000; the long literal keeps the product in long arithmetic,
                // where an int product of that size would overflow.
                workoutHistoryItemDb.setCreatedAt(new Date(1000L * networkWorkout.createdAt));
                workoutHistoryItemDb.setFocusArea(networkWorkout.bodyFocus);
                workoutHistoryItemDb.setHandle(networkWorkout.handle);
                workoutHistoryItemDb.setNameHref(networkWorkout.nameHref);
                workoutHistoryItemDb.setPersonalBest(networkWorkout.personalBest);
                workoutHistoryItemDb.setCurrentPersonalBest(networkWorkout.currentPersonalBest);
                workoutHistoryItemDb.setPoints(networkWorkout.points);

                // Entries without a repetition count store their volume in the same column, so
                // repetitions null and volume 120 saves 120.
                if (networkWorkout.repetitions != null) {
                    workoutHistoryItemDb.setRepetitions(networkWorkout.repetitions);
                } else {
                    workoutHistoryItemDb.setRepetitions(networkWorkout.volume);
                }

                workoutHistoryItemDb.setStarred(networkWorkout.starred);
                workoutHistoryItemDb.setTime(networkWorkout.time);
                workoutHistoryItemDb.setType(networkWorkout.type);
                workoutHistoryItemDb.setWeightLevel(networkWorkout.weightLevel);
                workoutHistoryItemDb.setNumberOfWorkSets(networkWorkout.workSets);

                // Scale the exercise weights by the percentage of the one-rep max.
                if (networkWorkout.percentOfOneRm != null) {
                    // Without a percentage both weight setters are skipped; with one, each product
                    // goes through WeightUtils.roundToWeight before it is stored.
                    workoutHistoryItemDb.setWeightEx1(WeightUtils.roundToWeight(
                            networkWorkout.weightEx1 * networkWorkout.percentOfOneRm));
                    workoutHistoryItemDb.setWeightEx2(WeightUtils.roundToWeight(
                            networkWorkout.weightEx2 * networkWorkout.percentOfOneRm));
                }

                itemsDb.add(workoutHistoryItemDb);
            }
        }

        // Rows are written in a single call after the loop, so nothing reaches the DAO until every
        // entry is converted; an all-warm-up input passes an empty list.
        workoutHistoryItemDao.insertOrReplaceInTx(itemsDb);
    }
}
