/*
 * Immutable holder of a boxed volume and boxed points, a time and a flag. equals and hashCode use
 * all four fields, and Parcel support comes from the concrete subclass. Both boxed fields are
 * checked for null at construction.
 */
package com.dranolio.gym.data;

// Generated code from AutoValue. Do not modify!
abstract class $AutoValue_MachineWorkoutParams extends MachineWorkoutParams {

  private final Integer volume;

  private final Integer points;

  private final long timeCurrentPb;

  private final boolean wasStaredPb;

  $AutoValue_MachineWorkoutParams(
      Integer volume,
      Integer points,
      long timeCurrentPb,
      boolean wasStaredPb) {
    // volume and points are Integer objects, so each one is checked for null. This lets equals and
    // hashCode call their methods without a guard.
    if (volume == null) {
      throw new NullPointerException("Null volume");
    }
    this.volume = volume;
    if (points == null) {
      throw new NullPointerException("Null points");
    }
    this.points = points;
    this.timeCurrentPb = timeCurrentPb;
    this.wasStaredPb = wasStaredPb;
  }

  @Override
  public Integer volume() {
    return volume;
  }

  @Override
  public Integer points() {
    return points;
  }

  @Override
  public long timeCurrentPb() {
    return timeCurrentPb;
  }

  @Override
  public boolean wasStaredPb() {
    return wasStaredPb;
  }

  @Override
  public String toString() {
    return "MachineWorkoutParams{"
        + "volume=" + volume
        + ", points=" + points
        + ", timeCurrentPb=" + timeCurrentPb
        + ", wasStaredPb=" + wasStaredPb
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MachineWorkoutParams) {
      MachineWorkoutParams that = (MachineWorkoutParams) o;
      // Integer.equals compares values, whereas == would compare boxes, which can differ for equal
      // numbers.
      return (this.volume.equals(that.volume()))
           && (this.points.equals(that.points()))
           && (this.timeCurrentPb == that.timeCurrentPb())
           && (this.wasStaredPb == that.wasStaredPb());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= volume.hashCode();
    h *= 1000003;
    h ^= points.hashCode();
    h *= 1000003;
    // The long is folded as high XOR low 32 bits, then narrowed to int.
    h ^= (timeCurrentPb >>> 32) ^ timeCurrentPb;
    h *= 1000003;
    h ^= wasStaredPb ? 1231 : 1237;
    return h;
  }

}
