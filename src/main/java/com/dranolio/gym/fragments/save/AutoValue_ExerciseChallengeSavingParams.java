/*
 * Parcelable form of ExerciseChallengeSavingParams. The public constructor passes ten values to
 * the superclass: the seven shared ones followed by time, volume and weight. writeToParcel writes
 * each value with writeValue in that order. CREATOR uses the private Parcel constructor to read
 * them back in the same sequence.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ExerciseChallengeSavingParams extends $AutoValue_ExerciseChallengeSavingParams {
  public static final Parcelable.Creator<AutoValue_ExerciseChallengeSavingParams> CREATOR = new Parcelable.Creator<AutoValue_ExerciseChallengeSavingParams>() {
    @Override
    public AutoValue_ExerciseChallengeSavingParams createFromParcel(Parcel in) {
      return new AutoValue_ExerciseChallengeSavingParams(in);
    }

    @Override
    public AutoValue_ExerciseChallengeSavingParams[] newArray(int size) {
      return new AutoValue_ExerciseChallengeSavingParams[size];
    }
  };

  /**
   * readValue uses this loader to resolve parcelable values such as CoachArgs.
   */
  private static final ClassLoader CL = AutoValue_ExerciseChallengeSavingParams.class.getClassLoader();

  public AutoValue_ExerciseChallengeSavingParams(
          final boolean isPb,
          final boolean isStared,
          final int points,
          final CoachArgs coachArgs,
          final int[] rating,
          final String workoutUuid,
          final String completedWorkoutHref,
          final int time,
          final int volume,
          final float weight) {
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
            weight);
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
    // time and volume are both ints and sit next to each other, so swapping them here or in the
    // reader would fail no cast and would silently exchange the two values.
    dest.writeValue(this.time());
    dest.writeValue(this.volume());
    dest.writeValue(this.weight());
  }

  /**
   * The reads mirror writeToParcel. Each boxed Boolean, Integer or Float is unboxed into a
   * primitive parameter, while coachArgs may come back null.
   */
  private AutoValue_ExerciseChallengeSavingParams(Parcel in) {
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
            (Float) in.readValue(CL));
  }
}
