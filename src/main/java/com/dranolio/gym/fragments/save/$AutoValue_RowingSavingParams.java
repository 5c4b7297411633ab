/*
 * Holds the ten values saved for a rowing result, ending with time, volume and a list of lists of
 * RoundDetails, in final fields set once by the constructor. Construction fails with
 * NullPointerException on a null rating, workoutUuid, completedWorkoutHref or roundDetails, while
 * coachArgs may be null. equals, hashCode and toString use all ten values in the same order, and
 * equality extends to any RowingSavingParams implementation.
 */
package com.dranolio.gym.fragments.save;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Abstract; instances come from a subclass calling the package-private constructor.
 */
abstract class $AutoValue_RowingSavingParams extends RowingSavingParams {

  private final boolean isPb;

  private final boolean isStared;

  private final int points;

  private final CoachArgs coachArgs;

  private final int[] rating;

  private final String workoutUuid;

  private final String completedWorkoutHref;

  private final int time;

  private final int volume;

  /**
   * Only the outer list is checked for null; inner lists and their elements are compared through
   * ArrayList.equals and RoundDetails.equals.
   */
  private final ArrayList<ArrayList<RoundDetails>> roundDetails;

  $AutoValue_RowingSavingParams(
      boolean isPb,
      boolean isStared,
      int points,
      CoachArgs coachArgs,
      int[] rating,
      String workoutUuid,
      String completedWorkoutHref,
      int time,
      int volume,
      ArrayList<ArrayList<RoundDetails>> roundDetails) {
    this.isPb = isPb;
    this.isStared = isStared;
    this.points = points;
    this.coachArgs = coachArgs;
    // Checks run in parameter order, so the message names the first null among rating,
    // workoutUuid, completedWorkoutHref and roundDetails.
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
  public ArrayList<ArrayList<RoundDetails>> roundDetails() {
    return roundDetails;
  }

  @Override
  public String toString() {
    // The nested list prints through ArrayList.toString at both levels, for example
    // roundDetails=[[RoundDetails{time=30, weight=null}], []].
    return "RowingSavingParams{"
         + "isPb=" + isPb + ", "
         + "isStared=" + isStared + ", "
         + "points=" + points + ", "
         + "coachArgs=" + coachArgs + ", "
         + "rating=" + Arrays.toString(rating) + ", "
         + "workoutUuid=" + workoutUuid + ", "
         + "completedWorkoutHref=" + completedWorkoutHref + ", "
         + "time=" + time + ", "
         + "volume=" + volume + ", "
         + "roundDetails=" + roundDetails
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RowingSavingParams qualifies, with its values read through accessors; other types and
    // null give false.
    if (o instanceof RowingSavingParams) {
      RowingSavingParams that = (RowingSavingParams) o;
      // roundDetails is equal only when the outer lists have the same length and each inner list
      // matches in length, order and elements; rating is compared by content.
      return (this.isPb == that.isPb())
           && (this.isStared == that.isStared())
           && (this.points == that.points())
           && ((this.coachArgs == null) ? (that.coachArgs() == null) : this.coachArgs.equals(that.coachArgs()))
           && Arrays.equals(this.rating, (that instanceof $AutoValue_RowingSavingParams) ? (($AutoValue_RowingSavingParams) that).rating : that.rating())
           && (this.workoutUuid.equals(that.workoutUuid()))
           && (this.completedWorkoutHref.equals(that.completedWorkoutHref()))
           && (this.time == that.time())
           && (this.volume == that.volume())
           && (this.roundDetails.equals(that.roundDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs, once per value in equals' order. The nested list hash
    // follows the List contract at both levels, so it agrees with the nested equality in equals.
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
    h ^= roundDetails.hashCode();
    return h;
  }

}
