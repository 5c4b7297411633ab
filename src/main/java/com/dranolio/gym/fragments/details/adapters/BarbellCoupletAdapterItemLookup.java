/*
 * Immutable lookup for a barbell-couplet row, carrying a warmup flag, a view type and nullable
 * exercise, set and overall position indices.
 */
package com.dranolio.gym.fragments.details.adapters;

public abstract class BarbellCoupletAdapterItemLookup {
    public abstract int viewType();
    public abstract boolean warmup();

    public abstract Integer exercise();
    public abstract Integer set();
    public abstract Integer overallExerciseOrPause();

    /**
     * Takes set before exercise and passes them to the constructor in the constructor's own order.
     */
    public static BarbellCoupletAdapterItemLookup create(int viewType, boolean warmup, Integer set, Integer exercise, Integer overallExerciseOrPause) {
        return new AutoValue_BarbellCoupletAdapterItemLookup(warmup, viewType, exercise, set, overallExerciseOrPause);
    }
}
