/*
 * Concrete parcelable form of WarmUpCoolDownSavingParams, which adds no fields to the seven shared
 * ones. The public constructor passes those seven values to the superclass, whose constructor
 * enforces the null checks. writeToParcel writes them in constructor order. CREATOR rebuilds an
 * instance through the private Parcel constructor, which reads them back in that order.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WarmUpCoolDownSavingParams extends $AutoValue_WarmUpCoolDownSavingParams {
  public static final Parcelable.Creator<AutoValue_WarmUpCoolDownSavingParams> CREATOR = new Parcelable.Creator<AutoValue_WarmUpCoolDownSavingParams>() {
    @Override
    public AutoValue_WarmUpCoolDownSavingParams createFromParcel(Parcel in) {
      return new AutoValue_WarmUpCoolDownSavingParams(in);
    }

    @Override
    public AutoValue_WarmUpCoolDownSavingParams[] newArray(int size) {
      return new AutoValue_WarmUpCoolDownSavingParams[size];
    }
  };

  /**
   * This loader lets readValue resolve the parcelable CoachArgs value.
   */
  private static final ClassLoader CL = AutoValue_WarmUpCoolDownSavingParams.class.getClassLoader();

  public AutoValue_WarmUpCoolDownSavingParams(
          final boolean isPb,
          final boolean isStared,
          final int points,
          final CoachArgs coachArgs,
          final int[] rating,
          final String workoutUuid,
          final String completedWorkoutHref) {
    super(
            isPb,
            isStared,
            points,
            coachArgs,
            rating,
            workoutUuid,
            completedWorkoutHref);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.isPb());
    dest.writeValue(this.isStared());
    dest.writeValue(this.points());
    dest.writeValue(this.coachArgs());
    // rating is written as an int array value, so its length and contents both travel in the
    // parcel.
    dest.writeValue(this.rating());
    dest.writeValue(this.workoutUuid());
    dest.writeValue(this.completedWorkoutHref());
  }

  /**
   * The read order must match writeToParcel. A null rating, workoutUuid or completedWorkoutHref
   * coming out of the parcel makes the superclass constructor throw NullPointerException.
   */
  private AutoValue_WarmUpCoolDownSavingParams(Parcel in) {
    this(
            (Boolean) in.readValue(CL),
            (Boolean) in.readValue(CL),
            (Integer) in.readValue(CL),
            (CoachArgs) in.readValue(CL),
            (int[]) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL));
  }
}
