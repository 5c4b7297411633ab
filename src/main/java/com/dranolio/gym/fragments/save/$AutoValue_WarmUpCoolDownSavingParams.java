/*
 * Holds the seven shared values of a saving-params object and gives it value semantics. The
 * constructor stores the values and rejects a null rating, workoutUuid or completedWorkoutHref.
 * The accessors return the stored values. equals, hashCode and toString all cover the same seven
 * fields, and all three treat the rating array by its contents rather than by reference. The class
 * is abstract, so only a subclass can be instantiated.
 */
package com.dranolio.gym.fragments.save;

import java.util.Arrays;

abstract class $AutoValue_WarmUpCoolDownSavingParams extends WarmUpCoolDownSavingParams {
  private final boolean isPb;

  private final boolean isStared;

  private final int points;

  private final CoachArgs coachArgs;

  /**
   * The constructor stores this array as passed and the accessor hands it out again, so a caller
   * that changes its elements also changes this object's equals and hashCode results.
   */
  private final int[] rating;

  private final String workoutUuid;

  private final String completedWorkoutHref;

  $AutoValue_WarmUpCoolDownSavingParams(
      boolean isPb,
      boolean isStared,
      int points,
      CoachArgs coachArgs,
      int[] rating,
      String workoutUuid,
      String completedWorkoutHref) {
    this.isPb = isPb;
    this.isStared = isStared;
    this.points = points;
    // coachArgs is the only reference field with no null check; equals and hashCode handle the
    // null case below.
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
  public String toString() {
    return "WarmUpCoolDownSavingParams{"
        + "isPb=" + isPb + ", "
        + "isStared=" + isStared + ", "
        + "points=" + points + ", "
        + "coachArgs=" + coachArgs + ", "
        + "rating=" + Arrays.toString(rating) + ", "
        + "workoutUuid=" + workoutUuid + ", "
        + "completedWorkoutHref=" + completedWorkoutHref
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any WarmUpCoolDownSavingParams can match, not just this class, because the other side is
    // read through its accessors.
    if (o instanceof WarmUpCoolDownSavingParams) {
      WarmUpCoolDownSavingParams that = (WarmUpCoolDownSavingParams) o;
      // For rating, the other object's field is read directly when it is this class and through
      // rating() otherwise, and the two arrays are compared element by element with Arrays.equals.
      return (this.isPb == that.isPb())
          && (this.isStared == that.isStared())
          && (this.points == that.points())
          && ((this.coachArgs == null) ? (that.coachArgs() == null) : this.coachArgs.equals(that.coachArgs()))
          && (Arrays.equals(this.rating, (that instanceof $AutoValue_WarmUpCoolDownSavingParams) ? (($AutoValue_WarmUpCoolDownSavingParams) that).rating : that.rating()))
          && (this.workoutUuid.equals(that.workoutUuid()))
          && (this.completedWorkoutHref.equals(that.completedWorkoutHref()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false. Each field is
    // mixed in by multiplying by 1000003 and then XOR-ing, and int overflow simply wraps around.
    h ^= isPb ? 1231 : 1237;
    h *= 1000003;
    h ^= isStared ? 1231 : 1237;
    h *= 1000003;
    h ^= points;
    h *= 1000003;
    h ^= (coachArgs == null) ? 0 : this.coachArgs.hashCode();
    h *= 1000003;
    // Arrays.hashCode matches the content comparison in equals, so two arrays with equal elements
    // produce the same hash.
    h ^= Arrays.hashCode(this.rating);
    h *= 1000003;
    h ^= workoutUuid.hashCode();
    h *= 1000003;
    h ^= completedWorkoutHref.hashCode();
    return h;
  }
}
