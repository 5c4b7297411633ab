/*
 * Parcelable form of RowingSavingParams. The public constructor passes ten values to the
 * superclass, ending with time, volume and a list of lists of RoundDetails. writeToParcel writes
 * them in that order. CREATOR's private Parcel constructor reads them back in the same order.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AutoValue_RowingSavingParams extends $AutoValue_RowingSavingParams {
  public static final Parcelable.Creator<AutoValue_RowingSavingParams> CREATOR = new Parcelable.Creator<AutoValue_RowingSavingParams>() {
    @Override
    public AutoValue_RowingSavingParams createFromParcel(Parcel in) {
      return new AutoValue_RowingSavingParams(in);
    }

    @Override
    public AutoValue_RowingSavingParams[] newArray(int size) {
      return new AutoValue_RowingSavingParams[size];
    }
  };

  /**
   * This loader lets readValue resolve CoachArgs and the RoundDetails elements inside the nested
   * lists.
   */
  private static final ClassLoader CL = AutoValue_RowingSavingParams.class.getClassLoader();

  public AutoValue_RowingSavingParams(
          final boolean isPb,
          final boolean isStared,
          final int points,
          final CoachArgs coachArgs,
          final int[] rating,
          final String workoutUuid,
          final String completedWorkoutHref,
          final int time,
          final int volume,
          final ArrayList<ArrayList<RoundDetails>> roundDetails) {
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
    // The outer list is written with writeValue, and each inner list inside it is written as a
    // List value too.
    dest.writeValue(this.roundDetails());
  }

  /**
   * The reads mirror the write order. The cast to ArrayList<ArrayList<RoundDetails>> is unchecked,
   * so neither level of the nesting is verified here.
   */
  private AutoValue_RowingSavingParams(Parcel in) {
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
            (ArrayList<ArrayList<RoundDetails>>) in.readValue(CL));
  }
}
