/*
 * Pairs a round's int time with an optional Float weight, comparing and hashing both by value,
 * with a null weight treated as equal to another null and hashed as 0.
 */
package com.dranolio.gym.fragments.save;

abstract class $AutoValue_RoundDetails extends RoundDetails {

  private final int time;

  private final Float weight;

  $AutoValue_RoundDetails(
      int time,
      Float weight) {
    this.time = time;
    this.weight = weight;
  }

  @Override
  public int time() {
    return time;
  }

  @Override
  public Float weight() {
    return weight;
  }

  @Override
  public String toString() {
    return "RoundDetails{"
         + "time=" + time + ", "
         + "weight=" + weight
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RoundDetails) {
      RoundDetails that = (RoundDetails) o;
      return (this.time == that.time())
           && ((this.weight == null) ? (that.weight() == null) : this.weight.equals(that.weight()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: time=5 with a null weight gives 1*1000003=1000003, XOR 5 gives 1000006, times
    // 1000003 wraps to -718379950, and XOR 0 leaves -718379950.
    int h = 1;
    h *= 1000003;
    h ^= time;
    h *= 1000003;
    h ^= (weight == null) ? 0 : this.weight.hashCode();
    return h;
  }

}
