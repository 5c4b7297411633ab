/*
 * Parcelable form of BarbellWorkoutSavingParams. The public constructor passes eleven values to
 * the superclass, with time ahead of volume, weight and roundDetails. writeToParcel writes them in
 * that order with writeValue. CREATOR uses the private Parcel constructor to read them back in the
 * same order.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AutoValue_BarbellWorkoutSavingParams extends $AutoValue_BarbellWorkoutSavingParams {
  public static final Parcelable.Creator<AutoValue_BarbellWorkoutSavingParams> CREATOR = new Parcelable.Creator<AutoValue_BarbellWorkoutSavingParams>() {
    @Override
    public AutoValue_BarbellWorkoutSavingParams createFromParcel(Parcel in) {
      return new AutoValue_BarbellWorkoutSavingParams(in);
    }

    @Override
    public AutoValue_BarbellWorkoutSavingParams[] newArray(int size) {
      return new AutoValue_BarbellWorkoutSavingParams[size];
    }
  };

  /**
   * This loader lets readValue resolve the parcelable CoachArgs value and the RoundDetails
   * elements inside the list.
   */
  private static final ClassLoader CL = AutoValue_BarbellWorkoutSavingParams.class.getClassLoader();

  public AutoValue_BarbellWorkoutSavingParams(
          final boolean isPb,
          final boolean isStared,
          final int points,
          final CoachArgs coachArgs,
          final int[] rating,
          final String workoutUuid,
          final String completedWorkoutHref,
          final int time,
          final int volume,
          final float weight,
          final ArrayList<RoundDetails> roundDetails) {
    super(
            isPb,
            isStared,
            points,
            coachArgs,
            rating,
            workoutUuid,
            completedWorkoutHref,
            time,
            volume,
            weight,
            roundDetails);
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
    dest.writeValue(this.rating());
    dest.writeValue(this.workoutUuid());
    dest.writeValue(this.completedWorkoutHref());
    dest.writeValue(this.time());
    dest.writeValue(this.volume());
    dest.writeValue(this.weight());
    // The list goes through writeValue as a List, and each of its elements is written as its own
    // value.
    dest.writeValue(this.roundDetails());
  }

  /**
   * Reads must follow the write order exactly. The cast to ArrayList<RoundDetails> is unchecked,
   * so an element of the wrong type would fail only later, when it is used.
   */
  private AutoValue_BarbellWorkoutSavingParams(Parcel in) {
    this(
            (Boolean) in.readValue(CL),
            (Boolean) in.readValue(CL),
            (Integer) in.readValue(CL),
            (CoachArgs) in.readValue(CL),
            (int[]) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Float) in.readValue(CL),
            (ArrayList<RoundDetails>) in.readValue(CL));
  }
}
