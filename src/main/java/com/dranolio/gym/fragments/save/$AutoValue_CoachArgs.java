/*
 * Stores coachIndex, weekIndex, dayIndex and slotIndex plus a WeekType as one value object. equals
 * and hashCode cover all five properties, so the saving parameter classes can compare their
 * coachArgs by value rather than by identity.
 */
package com.dranolio.gym.fragments.save;

import com.dranolio.gym.db.enums.WeekType;

abstract class $AutoValue_CoachArgs extends CoachArgs {

  private final int coachIndex;

  private final int weekIndex;

  private final int dayIndex;

  private final int slotIndex;

  private final WeekType weekType;

  $AutoValue_CoachArgs(
      int coachIndex,
      int weekIndex,
      int dayIndex,
      int slotIndex,
      WeekType weekType) {
    this.coachIndex = coachIndex;
    this.weekIndex = weekIndex;
    this.dayIndex = dayIndex;
    this.slotIndex = slotIndex;
    // The four ints need no check; weekType is the one property that must be non-null, which is
    // why equals and hashCode call its methods without a null guard.
    if (weekType == null) {
      throw new NullPointerException("Null weekType");
    }
    this.weekType = weekType;
  }

  @Override
  public int coachIndex() {
    return coachIndex;
  }

  @Override
  public int weekIndex() {
    return weekIndex;
  }

  @Override
  public int dayIndex() {
    return dayIndex;
  }

  @Override
  public int slotIndex() {
    return slotIndex;
  }

  @Override
  public WeekType weekType() {
    return weekType;
  }

  @Override
  public String toString() {
    return "CoachArgs{"
         + "coachIndex=" + coachIndex + ", "
         + "weekIndex=" + weekIndex + ", "
         + "dayIndex=" + dayIndex + ", "
         + "slotIndex=" + slotIndex + ", "
         + "weekType=" + weekType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoachArgs) {
      CoachArgs that = (CoachArgs) o;
      // Any CoachArgs implementation can match, as long as all four indices are identical and the
      // weekType values are equal.
      return (this.coachIndex == that.coachIndex())
           && (this.weekIndex == that.weekIndex())
           && (this.dayIndex == that.dayIndex())
           && (this.slotIndex == that.slotIndex())
           && (this.weekType.equals(that.weekType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the saving parameter classes, over the
    // four indices in declaration order and then weekType's hash.
    int h = 1;
    h *= 1000003;
    h ^= coachIndex;
    h *= 1000003;
    h ^= weekIndex;
    h *= 1000003;
    h ^= dayIndex;
    h *= 1000003;
    h ^= slotIndex;
    h *= 1000003;
    h ^= weekType.hashCode();
    return h;
  }

}
