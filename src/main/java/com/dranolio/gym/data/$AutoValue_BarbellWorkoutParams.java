/*
 * Immutable holder of a variant, a weight index, a time and a flag, with value-based equals and
 * hashCode over all four fields. Parcel support comes from the concrete subclass.
 */
package com.dranolio.gym.data;

import com.dranolio.gym.db.Variant;

// Generated code from AutoValue. Do not modify!
abstract class $AutoValue_BarbellWorkoutParams extends BarbellWorkoutParams {

  private final Variant variant;

  private final int weightIndex;

  private final long timeCurrentPb;

  private final boolean wasStaredPb;

  $AutoValue_BarbellWorkoutParams(
      Variant variant,
      int weightIndex,
      long timeCurrentPb,
      boolean wasStaredPb) {
    // variant is the only reference field. Null is rejected so that equals and hashCode can use it
    // directly.
    if (variant == null) {
      throw new NullPointerException("Null variant");
    }
    this.variant = variant;
    this.weightIndex = weightIndex;
    this.timeCurrentPb = timeCurrentPb;
    this.wasStaredPb = wasStaredPb;
  }

  @Override
  public Variant variant() {
    return variant;
  }

  @Override
  public int weightIndex() {
    return weightIndex;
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
    return "BarbellWorkoutParams{"
        + "variant=" + variant
        + ", weightIndex=" + weightIndex
        + ", timeCurrentPb=" + timeCurrentPb
        + ", wasStaredPb=" + wasStaredPb
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BarbellWorkoutParams) {
      BarbellWorkoutParams that = (BarbellWorkoutParams) o;
      // Compares through the other object's accessors, so any BarbellWorkoutParams with equal
      // fields matches.
      return (this.variant.equals(that.variant()))
           && (this.weightIndex == that.weightIndex())
           && (this.timeCurrentPb == that.timeCurrentPb())
           && (this.wasStaredPb == that.wasStaredPb());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= variant.hashCode();
    h *= 1000003;
    h ^= weightIndex;
    h *= 1000003;
    // Folds the long by XOR-ing its high and low 32 bits, as Long.hashCode does. The compound ^=
    // then narrows the result to int.
    h ^= (timeCurrentPb >>> 32) ^ timeCurrentPb;
    h *= 1000003;
    h ^= wasStaredPb ? 1231 : 1237;
    return h;
  }

}
