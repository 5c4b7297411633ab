/*
 * Holds the eleven values saved for a barbell workout result, including time, volume, weight and a
 * list of RoundDetails. The constructor stores them in final fields, and the accessors return
 * them. Construction fails with NullPointerException on a null rating, workoutUuid,
 * completedWorkoutHref or roundDetails, while coachArgs may be null. equals, hashCode and toString
 * cover all eleven values in declaration order, and equality extends to any
 * BarbellWorkoutSavingParams implementation.
 */
package com.dranolio.gym.fragments.save;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Abstract; a subclass supplies the instance and calls the package-private constructor below.
 */
abstract class $AutoValue_BarbellWorkoutSavingParams extends BarbellWorkoutSavingParams {

  private final boolean isPb;

  private final boolean isStared;

  private final int points;

  private final CoachArgs coachArgs;

  private final int[] rating;

  private final String workoutUuid;

  private final String completedWorkoutHref;

  private final int time;

  private final int volume;

  private final float weight;

  /**
   * Must be non-null but may be empty; the list reference is stored as passed, and its elements
   * take part in equals, hashCode and toString.
   */
  private final ArrayList<RoundDetails> roundDetails;

  $AutoValue_BarbellWorkoutSavingParams(
      boolean isPb,
      boolean isStared,
      int points,
      CoachArgs coachArgs,
      int[] rating,
      String workoutUuid,
      String completedWorkoutHref,
      int time,
      int volume,
      float weight,
      ArrayList<RoundDetails> roundDetails) {
    this.isPb = isPb;
    this.isStared = isStared;
    this.points = points;
    this.coachArgs = coachArgs;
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
    this.time = time;
    this.volume = volume;
    this.weight = weight;
    // A null list fails here even when every earlier check passed; an empty list is accepted.
    if (roundDetails == null) {
      throw new NullPointerException("Null roundDetails");
    }
    this.roundDetails = roundDetails;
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
  public int time() {
    return time;
  }

  @Override
  public int volume() {
    return volume;
  }

  @Override
  public float weight() {
    return weight;
  }

  @Override
  public ArrayList<RoundDetails> roundDetails() {
    return roundDetails;
  }

  @Override
  public String toString() {
    // roundDetails is printed through ArrayList.toString, which renders each element with
    // RoundDetails' own toString, for example [RoundDetails{time=60, weight=40.0}].
    return "BarbellWorkoutSavingParams{"
         + "isPb=" + isPb + ", "
         + "isStared=" + isStared + ", "
         + "points=" + points + ", "
         + "coachArgs=" + coachArgs + ", "
         + "rating=" + Arrays.toString(rating) + ", "
         + "workoutUuid=" + workoutUuid + ", "
         + "completedWorkoutHref=" + completedWorkoutHref + ", "
         + "time=" + time + ", "
         + "volume=" + volume + ", "
         + "weight=" + weight + ", "
         + "roundDetails=" + roundDetails
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BarbellWorkoutSavingParams, reading the other object's values through its
    // accessors; null and other types give false.
    if (o instanceof BarbellWorkoutSavingParams) {
      BarbellWorkoutSavingParams that = (BarbellWorkoutSavingParams) o;
      // roundDetails matches only when both lists have the same size and pairwise equal elements
      // in the same order, per List.equals. weight is compared by Float.floatToIntBits, so NaN
      // equals NaN but 0.0f differs from -0.0f.
      return (this.isPb == that.isPb())
           && (this.isStared == that.isStared())
           && (this.points == that.points())
           && ((this.coachArgs == null) ? (that.coachArgs() == null) : this.coachArgs.equals(that.coachArgs()))
           && Arrays.equals(this.rating, (that instanceof $AutoValue_BarbellWorkoutSavingParams) ? (($AutoValue_BarbellWorkoutSavingParams) that).rating : that.rating())
           && (this.workoutUuid.equals(that.workoutUuid()))
           && (this.completedWorkoutHref.equals(that.completedWorkoutHref()))
           && (this.time == that.time())
           && (this.volume == that.volume())
           && (Float.floatToIntBits(this.weight) == Float.floatToIntBits(that.weight()))
           && (this.roundDetails.equals(that.roundDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs, once per value in equals' order, with int overflow
    // wrapping. roundDetails.hashCode follows the List contract, so lists that are equal under
    // equals give the same contribution.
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
    h ^= time;
    h *= 1000003;
    h ^= volume;
    h *= 1000003;
    h ^= Float.floatToIntBits(weight);
    h *= 1000003;
    h ^= roundDetails.hashCode();
    return h;
  }

}
