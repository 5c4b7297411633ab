/*
 * Parcelable form of RoundDetails, an int time paired with a Float weight. The values are written
 * and then read back in that order.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RoundDetails extends $AutoValue_RoundDetails {
  public static final Parcelable.Creator<AutoValue_RoundDetails> CREATOR = new Parcelable.Creator<AutoValue_RoundDetails>() {
    @Override
    public AutoValue_RoundDetails createFromParcel(Parcel in) {
      return new AutoValue_RoundDetails(in);
    }

    @Override
    public AutoValue_RoundDetails[] newArray(int size) {
      return new AutoValue_RoundDetails[size];
    }
  };

  /**
   * This loader is passed to readValue when the two values are rebuilt.
   */
  private static final ClassLoader CL = AutoValue_RoundDetails.class.getClassLoader();

  public AutoValue_RoundDetails(
          final int time,
          final Float weight) {
    super(
            time,
            weight);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.time());
    // weight is a boxed Float, so a null weight is written as null and comes back as null.
    dest.writeValue(this.weight());
  }

  /**
   * time is unboxed into an int parameter, but weight stays a Float and is never unboxed.
   */
  private AutoValue_RoundDetails(Parcel in) {
    this(
            (Integer) in.readValue(CL),
            (Float) in.readValue(CL));
  }
}
