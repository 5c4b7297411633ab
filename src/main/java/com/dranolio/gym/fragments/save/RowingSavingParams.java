/*
 * Rowing saving parameters: a time-based save that adds a repetition count and a list of rounds,
 * each round being a list of RoundDetails.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

@AutoValue public abstract class RowingSavingParams extends TimeBasedExerciseSavingParams implements Parcelable {

    /**
     * Stars are not recorded for rowing: the factory passes false as the second flag. Each call
     * generates a new random UUID string.
     */
    public static RowingSavingParams create(boolean isPb, int points, CoachArgs coachArgs, int[] ratings, String name,
                                          int volume, ArrayList<ArrayList<RoundDetails>> rounds, int time) {
        return new AutoValue_RowingSavingParams(isPb, false, points, coachArgs, ratings,
                UUID.randomUUID().toString(), name, time, volume, rounds);
    }

    public abstract ArrayList<ArrayList<RoundDetails>> roundDetails();

    public abstract int volume();

    @Override
    public Map<String, Object> toBackendRepresentation() {
        // Volume is sent under the key repetitions, and the rounds list is put into the map as it
        // is, nested lists included.
        Map<String, Object> save = super.toBackendRepresentation();
        save.put("repetitions", volume());
        save.put("rounds", roundDetails());
        return save;
    }
}
