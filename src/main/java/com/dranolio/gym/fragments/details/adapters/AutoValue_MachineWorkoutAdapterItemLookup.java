/*
 * Concrete immutable holder for a machine-workout row lookup: a view type plus nullable round,
 * total round, exercise and total exercise indices, compared and hashed by value.
 */
package com.dranolio.gym.fragments.details.adapters;

final class AutoValue_MachineWorkoutAdapterItemLookup extends MachineWorkoutAdapterItemLookup {
  private final int viewType;

  private final Integer roundIndex;

  private final Integer totalRoundIndex;

  private final Integer exerciseIndex;

  private final Integer totalExerciseIndex;

  /**
   * Values are stored exactly as passed, nulls included; nothing checks their ranges.
   */
  AutoValue_MachineWorkoutAdapterItemLookup(
      int viewType,
      Integer roundIndex,
      Integer totalRoundIndex,
      Integer exerciseIndex,
      Integer totalExerciseIndex) {
    this.viewType = viewType;
    this.roundIndex = roundIndex;
    this.totalRoundIndex = totalRoundIndex;
    this.exerciseIndex = exerciseIndex;
    this.totalExerciseIndex = totalExerciseIndex;
  }

  @Override
  public int viewType() {
    return viewType;
  }

  @Override
  public Integer roundIndex() {
    return roundIndex;
  }

  @Override
  public Integer totalRoundIndex() {
    return totalRoundIndex;
  }

  @Override
  public Integer exerciseIndex() {
    return exerciseIndex;
  }

  @Override
  public Integer totalExerciseIndex() {
    return totalExerciseIndex;
  }

  @Override
  public String toString() {
    // The printed form names every field and shows null for absent indices, e.g.
    // MachineWorkoutAdapterItemLookup{viewType=3, roundIndex=0, totalRoundIndex=2,
    // exerciseIndex=1, totalExerciseIndex=null}.
    return "MachineWorkoutAdapterItemLookup{"
        + "viewType=" + viewType + ", "
        + "roundIndex=" + roundIndex + ", "
        + "totalRoundIndex=" + totalRoundIndex + ", "
        + "exerciseIndex=" + exerciseIndex + ", "
        + "totalExerciseIndex=" + totalExerciseIndex
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any MachineWorkoutAdapterItemLookup; viewType compares with ==, and each Integer
    // compares with equals unless it is null, in which case the other side must also be null.
    if (o instanceof MachineWorkoutAdapterItemLookup) {
      MachineWorkoutAdapterItemLookup that = (MachineWorkoutAdapterItemLookup) o;
      return (this.viewType == that.viewType())
           && (this.roundIndex == null ? that.roundIndex() == null : this.roundIndex.equals(that.roundIndex()))
           && (this.totalRoundIndex == null ? that.totalRoundIndex() == null : this.totalRoundIndex.equals(that.totalRoundIndex()))
           && (this.exerciseIndex == null ? that.exerciseIndex() == null : this.exerciseIndex.equals(that.exerciseIndex()))
           && (this.totalExerciseIndex == null ? that.totalExerciseIndex() == null : this.totalExerciseIndex.equals(that.totalExerciseIndex()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five rounds of multiplying by 1000003 and then XORing in the next field, with a null Integer
    // counting as 0. Each earlier field is multiplied again in later rounds, so the same numbers
    // placed in different fields usually hash differently.
    int h = 1;
    h *= 1000003;
    h ^= viewType;
    h *= 1000003;
    h ^= (roundIndex == null) ? 0 : this.roundIndex.hashCode();
    h *= 1000003;
    h ^= (totalRoundIndex == null) ? 0 : this.totalRoundIndex.hashCode();
    h *= 1000003;
    h ^= (exerciseIndex == null) ? 0 : this.exerciseIndex.hashCode();
    h *= 1000003;
    h ^= (totalExerciseIndex == null) ? 0 : this.totalExerciseIndex.hashCode();
    return h;
  }
}
