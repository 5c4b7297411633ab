/*
 * Parcelable form of TrackingParams, a String nameFragment and an Integer volume. The two values
 * are written and then read back in that order.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TrackingParams extends $AutoValue_TrackingParams {
  public static final Parcelable.Creator<AutoValue_TrackingParams> CREATOR = new Parcelable.Creator<AutoValue_TrackingParams>() {
    @Override
    public AutoValue_TrackingParams createFromParcel(Parcel in) {
      return new AutoValue_TrackingParams(in);
    }

    @Override
    public AutoValue_TrackingParams[] newArray(int size) {
      return new AutoValue_TrackingParams[size];
    }
  };

  /**
   * readValue uses this loader when the two values are rebuilt.
   */
  private static final ClassLoader CL = AutoValue_TrackingParams.class.getClassLoader();

  public AutoValue_TrackingParams(
          final String nameFragment,
          final Integer volume) {
    super(
            nameFragment,
            volume);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.nameFragment());
    dest.writeValue(this.volume());
  }

  /**
   * Both parameters are reference types and nothing is unboxed, so a null written for either value
   * is handed back to the constructor as null.
   */
  private AutoValue_TrackingParams(Parcel in) {
    this(
            (String) in.readValue(CL),
            (Integer) in.readValue(CL));
  }
}
