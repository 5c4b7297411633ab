/*
 * Holds the ten values saved for an exercise challenge result: isPb, isStared, points, an optional
 * coachArgs, the rating array, workoutUuid, completedWorkoutHref, time, volume and weight. The
 * constructor stores them in final fields and rejects a null rating, workoutUuid or
 * completedWorkoutHref with NullPointerException, and the accessors return the stored values.
 * equals, hashCode and toString all process the ten values in the same order.
 */
package com.dranolio.gym.fragments.save;

import java.util.Arrays;

/**
 * Abstract; only a subclass can create instances, through the package-private constructor.
 */
abstract class $AutoValue_ExerciseChallengeSavingParams extends ExerciseChallengeSavingParams {

  private final boolean isPb;

  private final boolean isStared;

  private final int points;

  /**
   * Optional: null is accepted here and handled explicitly in equals and hashCode.
   */
  private final CoachArgs coachArgs;

  /**
   * Required; compared and hashed by element contents rather than by array identity.
   */
  private final int[] rating;

  private final String workoutUuid;

  private final String completedWorkoutHref;

  private final int time;

  private final int volume;

  private final float weight;

  $AutoValue_ExerciseChallengeSavingParams(
      boolean isPb,
      boolean isStared,
      int points,
      CoachArgs coachArgs,
      int[] rating,
      String workoutUuid,
      String completedWorkoutHref,
      int time,
      int volume,
      float weight) {
    this.isPb = isPb;
    this.isStared = isStared;
    this.points = points;
    this.coachArgs = coachArgs;
    // Each null check comes before its assignment, so the message names the first null required
    // argument in parameter order, for example "Null workoutUuid" when rating is set but
    // workoutUuid is null.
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
  public String toString() {
    // rating is rendered with Arrays.toString, giving for example rating=[3] rather than an array
    // identity string.
    return "ExerciseChallengeSavingParams{"
         + "isPb=" + isPb + ", "
         + "isStared=" + isStared + ", "
         + "points=" + points + ", "
         + "coachArgs=" + coachArgs + ", "
         + "rating=" + Arrays.toString(rating) + ", "
         + "workoutUuid=" + workoutUuid + ", "
         + "completedWorkoutHref=" + completedWorkoutHref + ", "
         + "time=" + time + ", "
         + "volume=" + volume + ", "
         + "weight=" + weight
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ExerciseChallengeSavingParams implementation can be equal to this one; its values are
    // read through its accessors.
    if (o instanceof ExerciseChallengeSavingParams) {
      ExerciseChallengeSavingParams that = (ExerciseChallengeSavingParams) o;
      // rating uses Arrays.equals, taking the other object's field directly when it is also this
      // base class. weight uses Float.floatToIntBits, so NaN matches NaN and 0.0f does not match
      // -0.0f.
      return (this.isPb == that.isPb())
           && (this.isStared == that.isStared())
           && (this.points == that.points())
           && ((this.coachArgs == null) ? (that.coachArgs() == null) : this.coachArgs.equals(that.coachArgs()))
           && Arrays.equals(this.rating, (that instanceof $AutoValue_ExerciseChallengeSavingParams) ? (($AutoValue_ExerciseChallengeSavingParams) that).rating : that.rating())
           && (this.workoutUuid.equals(that.workoutUuid()))
           && (this.completedWorkoutHref.equals(that.completedWorkoutHref()))
           && (this.time == that.time())
           && (this.volume == that.volume())
           && (Float.floatToIntBits(this.weight) == Float.floatToIntBits(that.weight()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the values in equals' order by multiplying by 1000003 and then XORing in each hash,
    // letting int overflow wrap; null coachArgs contributes 0, and booleans contribute 1231 or
    // 1237.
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
    return h;
  }

}
