/*
 * Immutable holder of five primitive values: a weight index, a reps index, a rep count, a time and
 * a flag. equals and hashCode use every field, and Parcel support comes from the concrete
 * subclass. All fields are primitives, so the constructor has no null checks.
 */
package com.dranolio.gym.data;

// Generated code from AutoValue. Do not modify!
abstract class $AutoValue_ExerciseChallengeParams extends ExerciseChallengeParams {

  private final int weightIndex;

  private final int repsIndex;

  private final int reps;

  private final long timeCurrentPb;

  private final boolean wasStaredPb;

  $AutoValue_ExerciseChallengeParams(
      int weightIndex,
      int repsIndex,
      int reps,
      long timeCurrentPb,
      boolean wasStaredPb) {
    this.weightIndex = weightIndex;
    this.repsIndex = repsIndex;
    this.reps = reps;
    this.timeCurrentPb = timeCurrentPb;
    this.wasStaredPb = wasStaredPb;
  }

  @Override
  public int weightIndex() {
    return weightIndex;
  }

  @Override
  public int repsIndex() {
    return repsIndex;
  }

  @Override
  public int reps() {
    return reps;
  }

  @Override
  public long timeCurrentPb() {
    return timeCurrentPb;
  }

  @Override
  public boolean wasStaredPb() {
    return wasStaredPb;
  }

  @Override
  public String toString() {
    return "ExerciseChallengeParams{"
        + "weightIndex=" + weightIndex
        + ", repsIndex=" + repsIndex
        + ", reps=" + reps
        + ", timeCurrentPb=" + timeCurrentPb
        + ", wasStaredPb=" + wasStaredPb
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExerciseChallengeParams) {
      ExerciseChallengeParams that = (ExerciseChallengeParams) o;
      // Field-by-field comparison through the other object's accessors, so any
      // ExerciseChallengeParams with equal values is equal.
      return (this.weightIndex == that.weightIndex())
           && (this.repsIndex == that.repsIndex())
           && (this.reps == that.reps())
           && (this.timeCurrentPb == that.timeCurrentPb())
           && (this.wasStaredPb == that.wasStaredPb());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field, with overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= weightIndex;
    h *= 1000003;
    h ^= repsIndex;
    h *= 1000003;
    h ^= reps;
    h *= 1000003;
    // The long is folded as high 32 bits XOR low 32 bits before mixing, matching Long.hashCode.
    h ^= (timeCurrentPb >>> 32) ^ timeCurrentPb;
    h *= 1000003;
    // The flag contributes 1231 or 1237, as Boolean.hashCode does.
    h ^= wasStaredPb ? 1231 : 1237;
    return h;
  }

}
