/*
 * Immutable row descriptor for the machine workout list: a view type plus optional positions
 * within the data (roundIndex, exerciseIndex) and running totals across repeated rounds
 * (totalRoundIndex, totalExerciseIndex). AutoValue generates the implementation, and rows without
 * content, such as separators, are created with every index null.
 */
package com.dranolio.gym.fragments.details.adapters;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MachineWorkoutAdapterItemLookup {
    public abstract int viewType();

    @Nullable
    public abstract Integer roundIndex();

    @Nullable
    public abstract Integer totalRoundIndex();

    @Nullable
    public abstract Integer exerciseIndex();

    @Nullable
    public abstract Integer totalExerciseIndex();

    public static MachineWorkoutAdapterItemLookup create(int viewType) {
        return new AutoValue_MachineWorkoutAdapterItemLookup(viewType, null, null, null, null);
    }

    /**
     * currentRound and currentExercise are stored as totalRoundIndex and totalExerciseIndex.
     */
    public static MachineWorkoutAdapterItemLookup create(int viewType, Integer roundIndex, Integer currentRound, Integer exerciseIndex, Integer currentExercise) {
        return new AutoValue_MachineWorkoutAdapterItemLookup(viewType, roundIndex, currentRound, exerciseIndex, currentExercise);
    }

    /**
     * Keeps viewType, roundIndex and exerciseIndex and replaces only the two totals, so one
     * template row can be stamped once per repetition.
     */
    public static MachineWorkoutAdapterItemLookup getWithUpdatedCurrentRoundAndExercise(MachineWorkoutAdapterItemLookup itemLookup, Integer totalRoundIndex, Integer totalExerciseIndex) {
        return create(itemLookup.viewType(), itemLookup.roundIndex(), totalRoundIndex, itemLookup.exerciseIndex(), totalExerciseIndex);
    }
}
