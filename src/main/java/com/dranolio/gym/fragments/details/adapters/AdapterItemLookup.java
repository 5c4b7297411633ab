/*
 * Immutable value describing one list row: its view type plus round, overall round and exercise
 * indices, any of which may be null.
 */
package com.dranolio.gym.fragments.details.adapters;

public abstract class AdapterItemLookup {
    public abstract int viewType();
    public abstract Integer roundIndex();
    public abstract Integer totalRoundIndex();
    public abstract Integer exerciseIndex();

    public static AdapterItemLookup create(int viewType, Integer roundIndex, Integer totalRoundIndex, Integer exerciseIndex) {
        return new AutoValue_AdapterItemLookup(viewType, roundIndex, totalRoundIndex, exerciseIndex);
    }

    /**
     * Returns a new lookup equal to the given one except for totalRoundIndex, which is replaced by
     * newRound.
     */
    public static AdapterItemLookup getWithUpdatedCurrentRound(AdapterItemLookup lookup, Integer newRound) {
        return create(lookup.viewType(), lookup.roundIndex(), newRound, lookup.exerciseIndex());
    }
}
