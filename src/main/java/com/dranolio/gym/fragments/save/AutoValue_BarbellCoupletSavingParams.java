/*
 * Parcelable form of BarbellCoupletSavingParams. The public constructor passes its thirteen values
 * straight to the superclass. writeToParcel writes each accessor's value with writeValue in a
 * fixed order. CREATOR rebuilds an instance through the private Parcel constructor, which reads
 * the values back in the same order.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BarbellCoupletSavingParams extends $AutoValue_BarbellCoupletSavingParams {
  public static final Parcelable.Creator<AutoValue_BarbellCoupletSavingParams> CREATOR = new Parcelable.Creator<AutoValue_BarbellCoupletSavingParams>() {
    @Override
    public AutoValue_BarbellCoupletSavingParams createFromParcel(Parcel in) {
      return new AutoValue_BarbellCoupletSavingParams(in);
    }

    @Override
    public AutoValue_BarbellCoupletSavingParams[] newArray(int size) {
      return new AutoValue_BarbellCoupletSavingParams[size];
    }
  };

  /**
   * readValue is given this loader so that parcelable values such as CoachArgs can be resolved
   * when they are read.
   */
  private static final ClassLoader CL = AutoValue_BarbellCoupletSavingParams.class.getClassLoader();

  public AutoValue_BarbellCoupletSavingParams(
          final boolean isPb,
          final boolean isStared,
          final int points,
          final CoachArgs coachArgs,
          final int[] rating,
          final String workoutUuid,
          final String completedWorkoutHref,
          final int repetitions,
          final float oneRmEx1,
          final float oneRmEx2,
          final float realWeightEx1,
          final float realWeightEx2,
          final int time) {
    super(
            isPb,
            isStared,
            points,
            coachArgs,
            rating,
            workoutUuid,
            completedWorkoutHref,
            repetitions,
            oneRmEx1,
            oneRmEx2,
            realWeightEx1,
            realWeightEx2,
            time);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue boxes each primitive and tags it with its type, so readValue returns it as a
    // Boolean, Integer or Float object.
    dest.writeValue(this.isPb());
    dest.writeValue(this.isStared());
    dest.writeValue(this.points());
    dest.writeValue(this.coachArgs());
    dest.writeValue(this.rating());
    dest.writeValue(this.workoutUuid());
    dest.writeValue(this.completedWorkoutHref());
    dest.writeValue(this.repetitions());
    dest.writeValue(this.oneRmEx1());
    dest.writeValue(this.oneRmEx2());
    dest.writeValue(this.realWeightEx1());
    dest.writeValue(this.realWeightEx2());
    dest.writeValue(this.time());
  }

  /**
   * The reads must stay in exactly the order of writeToParcel. Moving one read shifts every later
   * value into the wrong cast, which throws ClassCastException. The boxed Boolean, Integer and
   * Float values are unboxed into the primitive constructor parameters, while coachArgs may come
   * back null.
   */
  private AutoValue_BarbellCoupletSavingParams(Parcel in) {
    this(
            (Boolean) in.readValue(CL),
            (Boolean) in.readValue(CL),
            (Integer) in.readValue(CL),
            (CoachArgs) in.readValue(CL),
            (int[]) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Float) in.readValue(CL),
            (Float) in.readValue(CL),
            (Float) in.readValue(CL),
            (Float) in.readValue(CL),
            (Integer) in.readValue(CL));
  }
}
