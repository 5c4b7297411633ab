/*
 * Immutable holder for eight workout values. It provides accessors, a toString, and equals and
 * hashCode over every field, while the concrete subclass adds Parcel support. Only version can be
 * null, and the constructor rejects a null version.
 */
package com.dranolio.gym.data;

import com.dranolio.gym.db.Version;

// Generated code from AutoValue. Do not modify!
abstract class $AutoValue_BarbellCoupletParams extends BarbellCoupletParams {

  private final float oneRmExercise1;

  private final float oneRmExercise2;

  private final int weightIndex1;

  private final int weightIndex2;

  private final Version version;

  private final float weightCurrentPb;

  private final boolean wasStaredPb;

  private final int nrWorkSets;

  $AutoValue_BarbellCoupletParams(
      float oneRmExercise1,
      float oneRmExercise2,
      int weightIndex1,
      int weightIndex2,
      Version version,
      float weightCurrentPb,
      boolean wasStaredPb,
      int nrWorkSets) {
    this.oneRmExercise1 = oneRmExercise1;
    this.oneRmExercise2 = oneRmExercise2;
    this.weightIndex1 = weightIndex1;
    this.weightIndex2 = weightIndex2;
    // version is the only reference field. Rejecting null here lets equals and hashCode call its
    // methods without a check.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    this.weightCurrentPb = weightCurrentPb;
    this.wasStaredPb = wasStaredPb;
    this.nrWorkSets = nrWorkSets;
  }

  @Override
  public float oneRmExercise1() {
    return oneRmExercise1;
  }

  @Override
  public float oneRmExercise2() {
    return oneRmExercise2;
  }

  @Override
  public int weightIndex1() {
    return weightIndex1;
  }

  @Override
  public int weightIndex2() {
    return weightIndex2;
  }

  @Override
  public Version version() {
    return version;
  }

  @Override
  public float weightCurrentPb() {
    return weightCurrentPb;
  }

  @Override
  public boolean wasStaredPb() {
    return wasStaredPb;
  }

  @Override
  public int nrWorkSets() {
    return nrWorkSets;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order.
    return "BarbellCoupletParams{"
        + "oneRmExercise1=" + oneRmExercise1
        + ", oneRmExercise2=" + oneRmExercise2
        + ", weightIndex1=" + weightIndex1
        + ", weightIndex2=" + weightIndex2
        + ", version=" + version
        + ", weightCurrentPb=" + weightCurrentPb
        + ", wasStaredPb=" + wasStaredPb
        + ", nrWorkSets=" + nrWorkSets
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BarbellCoupletParams and compares through its accessors, so equality does not
    // depend on the concrete class.
    if (o instanceof BarbellCoupletParams) {
      BarbellCoupletParams that = (BarbellCoupletParams) o;
      // Floats are compared by bit pattern, so NaN equals NaN and 0.0f differs from -0.0f, which
      // keeps equals consistent with hashCode.
      return (Float.floatToIntBits(this.oneRmExercise1) == Float.floatToIntBits(that.oneRmExercise1()))
           && (Float.floatToIntBits(this.oneRmExercise2) == Float.floatToIntBits(that.oneRmExercise2()))
           && (this.weightIndex1 == that.weightIndex1())
           && (this.weightIndex2 == that.weightIndex2())
           && (this.version.equals(that.version()))
           && (Float.floatToIntBits(this.weightCurrentPb) == Float.floatToIntBits(that.weightCurrentPb()))
           && (this.wasStaredPb == that.wasStaredPb())
           && (this.nrWorkSets == that.nrWorkSets());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiplies by the prime 1000003 and then XORs in the field's hash. Overflow
    // wraps silently, and booleans contribute 1231 or 1237, the same values as Boolean.hashCode.
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(oneRmExercise1);
    h *= 1000003;
    h ^= Float.floatToIntBits(oneRmExercise2);
    h *= 1000003;
    h ^= weightIndex1;
    h *= 1000003;
    h ^= weightIndex2;
    h *= 1000003;
    h ^= version.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(weightCurrentPb);
    h *= 1000003;
    h ^= wasStaredPb ? 1231 : 1237;
    h *= 1000003;
    h ^= nrWorkSets;
    return h;
  }

}
