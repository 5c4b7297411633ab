/*
 * Concrete immutable holder behind BarbellCoupletAdapterItemLookup.create, keeping a warmup flag,
 * a view type and three nullable Integer indices, with value-based equals, hashCode and toString.
 */
package com.dranolio.gym.fragments.details.adapters;

final class AutoValue_BarbellCoupletAdapterItemLookup extends BarbellCoupletAdapterItemLookup {
  private final boolean warmup;

  private final int viewType;

  private final Integer exercise;

  private final Integer set;

  private final Integer overallExerciseOrPause;

  /**
   * Parameters run warmup, then viewType, exercise and set; callers must pass them in this order,
   * which differs from the order create takes.
   */
  AutoValue_BarbellCoupletAdapterItemLookup(
      boolean warmup,
      int viewType,
      Integer exercise,
      Integer set,
      Integer overallExerciseOrPause) {
    this.warmup = warmup;
    this.viewType = viewType;
    this.exercise = exercise;
    this.set = set;
    this.overallExerciseOrPause = overallExerciseOrPause;
  }

  @Override
  public boolean warmup() {
    return warmup;
  }

  @Override
  public int viewType() {
    return viewType;
  }

  @Override
  public Integer exercise() {
    return exercise;
  }

  @Override
  public Integer set() {
    return set;
  }

  @Override
  public Integer overallExerciseOrPause() {
    return overallExerciseOrPause;
  }

  @Override
  public String toString() {
    return "BarbellCoupletAdapterItemLookup{"
        + "warmup=" + warmup + ", "
        + "viewType=" + viewType + ", "
        + "exercise=" + exercise + ", "
        + "set=" + set + ", "
        + "overallExerciseOrPause=" + overallExerciseOrPause
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BarbellCoupletAdapterItemLookup; the flag and the view type compare with ==, the
    // Integers null-safely with equals.
    if (o instanceof BarbellCoupletAdapterItemLookup) {
      BarbellCoupletAdapterItemLookup that = (BarbellCoupletAdapterItemLookup) o;
      return (this.warmup == that.warmup())
           && (this.viewType == that.viewType())
           && (this.exercise == null ? that.exercise() == null : this.exercise.equals(that.exercise()))
           && (this.set == null ? that.set() == null : this.set.equals(that.set()))
           && (this.overallExerciseOrPause == null ? that.overallExerciseOrPause() == null : this.overallExerciseOrPause.equals(that.overallExerciseOrPause()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fold as the other lookups, multiplying by 1000003 and then XORing, across five
    // fields with nulls contributing 0, so equal objects always hash equal.
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag mixes in
    // as a standard boolean hash.
    h ^= (warmup) ? 1231 : 1237;
    h *= 1000003;
    h ^= viewType;
    h *= 1000003;
    h ^= (exercise == null) ? 0 : this.exercise.hashCode();
    h *= 1000003;
    h ^= (set == null) ? 0 : this.set.hashCode();
    h *= 1000003;
    h ^= (overallExerciseOrPause == null) ? 0 : this.overallExerciseOrPause.hashCode();
    return h;
  }
}
