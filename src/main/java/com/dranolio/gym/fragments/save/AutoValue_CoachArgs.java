/*
 * Parcelable form of CoachArgs, holding four int indices and a WeekType. writeToParcel writes the
 * values in constructor order. CREATOR's private Parcel constructor reads them back in that same
 * order.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolio.gym.db.enums.WeekType;

final class AutoValue_CoachArgs extends $AutoValue_CoachArgs {
  public static final Parcelable.Creator<AutoValue_CoachArgs> CREATOR = new Parcelable.Creator<AutoValue_CoachArgs>() {
    @Override
    public AutoValue_CoachArgs createFromParcel(Parcel in) {
      return new AutoValue_CoachArgs(in);
    }

    @Override
    public AutoValue_CoachArgs[] newArray(int size) {
      return new AutoValue_CoachArgs[size];
    }
  };

  /**
   * This loader is passed to each readValue call that rebuilds the values.
   */
  private static final ClassLoader CL = AutoValue_CoachArgs.class.getClassLoader();

  public AutoValue_CoachArgs(
          final int coachIndex,
          final int weekIndex,
          final int dayIndex,
          final int slotIndex,
          final WeekType weekType) {
    super(
            coachIndex,
            weekIndex,
            dayIndex,
            slotIndex,
            weekType);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The four indices are boxed to Integer by writeValue, and the constructor unboxes them again
    // on read.
    dest.writeValue(this.coachIndex());
    dest.writeValue(this.weekIndex());
    dest.writeValue(this.dayIndex());
    dest.writeValue(this.slotIndex());
    dest.writeValue(this.weekType());
  }

  /**
   * The read order must match writeToParcel, because swapping any two reads puts a value into the
   * wrong parameter or cast.
   */
  private AutoValue_CoachArgs(Parcel in) {
    this(
            (Integer) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Integer) in.readValue(CL),
            (WeekType) in.readValue(CL));
  }
}
