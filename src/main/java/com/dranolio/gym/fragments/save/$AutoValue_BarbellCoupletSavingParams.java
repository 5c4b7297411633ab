/*
 * Carries the thirteen values saved for a barbell couplet result, from isPb and isStared through
 * both exercises' oneRm and realWeight figures to time. The constructor stores them once in final
 * fields, and the accessors return them unchanged. Construction fails with NullPointerException if
 * rating, workoutUuid or completedWorkoutHref is null, while coachArgs may be null. equals,
 * hashCode and toString cover the same thirteen values in the same order, so instances with equal
 * values compare equal and hash alike, including against other BarbellCoupletSavingParams
 * implementations.
 */
package com.dranolio.gym.fragments.save;

import java.util.Arrays;

/**
 * Abstract, so an instance can only be built by a subclass through the package-private constructor
 * below.
 */
abstract class $AutoValue_BarbellCoupletSavingParams extends BarbellCoupletSavingParams {

  private final boolean isPb;

  private final boolean isStared;

  private final int points;

  /**
   * The only reference-typed property allowed to be null; equals treats two null values as equal,
   * and hashCode counts null as 0.
   */
  private final CoachArgs coachArgs;

  /**
   * Kept as the reference passed in; equals and hashCode use its element contents, so two distinct
   * arrays holding the same ratings count as equal.
   */
  private final int[] rating;

  private final String workoutUuid;

  private final String completedWorkoutHref;

  private final int repetitions;

  private final float oneRmEx1;

  private final float oneRmEx2;

  private final float realWeightEx1;

  private final float realWeightEx2;

  private final int time;

  $AutoValue_BarbellCoupletSavingParams(
      boolean isPb,
      boolean isStared,
      int points,
      CoachArgs coachArgs,
      int[] rating,
      String workoutUuid,
      String completedWorkoutHref,
      int repetitions,
      float oneRmEx1,
      float oneRmEx2,
      float realWeightEx1,
      float realWeightEx2,
      int time) {
    this.isPb = isPb;
    this.isStared = isStared;
    this.points = points;
    this.coachArgs = coachArgs;
    // Null checks run in parameter order, so if rating and workoutUuid are both null the exception
    // message is "Null rating".
    if (rating == null) {
      throw new NullPointerException("Null rating");
    }
    this.rating = rating;
    if (workoutUuid == null) {
      throw new NullPointerException("Null workoutUuid");
    }
    this.workoutUuid = workoutUuid;
    if (completedWorkoutHref == null) {
      throw new NullPointerException("Null completedWorkoutHref");
    }
    this.completedWorkoutHref = completedWorkoutHref;
    this.repetitions = repetitions;
    this.oneRmEx1 = oneRmEx1;
    this.oneRmEx2 = oneRmEx2;
    this.realWeightEx1 = realWeightEx1;
    this.realWeightEx2 = realWeightEx2;
    this.time = time;
  }

  @Override
  public boolean isPb() {
    return isPb;
  }

  @Override
  public boolean isStared() {
    return isStared;
  }

  @Override
  public int points() {
    return points;
  }

  @Override
  public CoachArgs coachArgs() {
    return coachArgs;
  }

  @Override
  public int[] rating() {
    return rating;
  }

  @Override
  public String workoutUuid() {
    return workoutUuid;
  }

  @Override
  public String completedWorkoutHref() {
    return completedWorkoutHref;
  }

  @Override
  public int repetitions() {
    return repetitions;
  }

  @Override
  public float oneRmEx1() {
    return oneRmEx1;
  }

  @Override
  public float oneRmEx2() {
    return oneRmEx2;
  }

  @Override
  public float realWeightEx1() {
    return realWeightEx1;
  }

  @Override
  public float realWeightEx2() {
    return realWeightEx2;
  }

  @Override
  public int time() {
    return time;
  }

  @Override
  public String toString() {
    // Arrays.toString prints the rating elements, for example rating=[4, 5], instead of the
    // array's identity string.
    return "BarbellCoupletSavingParams{"
         + "isPb=" + isPb + ", "
         + "isStared=" + isStared + ", "
         + "points=" + points + ", "
         + "coachArgs=" + coachArgs + ", "
         + "rating=" + Arrays.toString(rating) + ", "
         + "workoutUuid=" + workoutUuid + ", "
         + "completedWorkoutHref=" + completedWorkoutHref + ", "
         + "repetitions=" + repetitions + ", "
         + "oneRmEx1=" + oneRmEx1 + ", "
         + "oneRmEx2=" + oneRmEx2 + ", "
         + "realWeightEx1=" + realWeightEx1 + ", "
         + "realWeightEx2=" + realWeightEx2 + ", "
         + "time=" + time
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BarbellCoupletSavingParams qualifies, not just this class, and its values are read
    // through its accessors; null or any other type fails the instanceof test and falls through to
    // false.
    if (o instanceof BarbellCoupletSavingParams) {
      BarbellCoupletSavingParams that = (BarbellCoupletSavingParams) o;
      // Floats are compared by bit pattern via Float.floatToIntBits, so a NaN oneRmEx1 matches
      // another NaN while 0.0f and -0.0f do not match. rating is compared element by element, read
      // straight from the field when the other object is also this base class.
      return (this.isPb == that.isPb())
           && (this.isStared == that.isStared())
           && (this.points == that.points())
           && ((this.coachArgs == null) ? (that.coachArgs() == null) : this.coachArgs.equals(that.coachArgs()))
           && Arrays.equals(this.rating, (that instanceof $AutoValue_BarbellCoupletSavingParams) ? (($AutoValue_BarbellCoupletSavingParams) that).rating : that.rating())
           && (this.workoutUuid.equals(that.workoutUuid()))
           && (this.completedWorkoutHref.equals(that.completedWorkoutHref()))
           && (this.repetitions == that.repetitions())
           && (Float.floatToIntBits(this.oneRmEx1) == Float.floatToIntBits(that.oneRmEx1()))
           && (Float.floatToIntBits(this.oneRmEx2) == Float.floatToIntBits(that.oneRmEx2()))
           && (Float.floatToIntBits(this.realWeightEx1) == Float.floatToIntBits(that.realWeightEx1()))
           && (Float.floatToIntBits(this.realWeightEx2) == Float.floatToIntBits(that.realWeightEx2()))
           && (this.time == that.time());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each value in equals' order, multiplies by 1000003 and then XORs in
    // that value's hash; int overflow simply wraps. Booleans map to 1231 or 1237 as
    // Boolean.hashCode does, null coachArgs adds 0, and floats use the same bit patterns that
    // equals compares, so values equal under equals feed identical numbers into the hash.
    int h = 1;
    h *= 1000003;
    h ^= isPb ? 1231 : 1237;
    h *= 1000003;
    h ^= isStared ? 1231 : 1237;
    h *= 1000003;
    h ^= points;
    h *= 1000003;
    h ^= (coachArgs == null) ? 0 : this.coachArgs.hashCode();
    h *= 1000003;
    h ^= Arrays.hashCode(this.rating);
    h *= 1000003;
    h ^= workoutUuid.hashCode();
    h *= 1000003;
    h ^= completedWorkoutHref.hashCode();
    h *= 1000003;
    h ^= repetitions;
    h *= 1000003;
    h ^= Float.floatToIntBits(oneRmEx1);
    h *= 1000003;
    h ^= Float.floatToIntBits(oneRmEx2);
    h *= 1000003;
    h ^= Float.floatToIntBits(realWeightEx1);
    h *= 1000003;
    h ^= Float.floatToIntBits(realWeightEx2);
    h *= 1000003;
    h ^= time;
    return h;
  }

}
