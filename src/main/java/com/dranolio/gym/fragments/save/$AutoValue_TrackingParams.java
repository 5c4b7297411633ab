/*
 * Pairs a required nameFragment string with an optional Integer volume, and compares and hashes
 * them by value.
 */
package com.dranolio.gym.fragments.save;

abstract class $AutoValue_TrackingParams extends TrackingParams {

  private final String nameFragment;

  /**
   * May be null; two null volumes are equal, and a null volume hashes as 0.
   */
  private final Integer volume;

  $AutoValue_TrackingParams(
      String nameFragment,
      Integer volume) {
    // nameFragment is the only checked argument, so equals and hashCode call its methods without a
    // null guard.
    if (nameFragment == null) {
      throw new NullPointerException("Null nameFragment");
    }
    this.nameFragment = nameFragment;
    this.volume = volume;
  }

  @Override
  public String nameFragment() {
    return nameFragment;
  }

  @Override
  public Integer volume() {
    return volume;
  }

  @Override
  public String toString() {
    return "TrackingParams{"
         + "nameFragment=" + nameFragment + ", "
         + "volume=" + volume
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackingParams) {
      TrackingParams that = (TrackingParams) o;
      // Integer.equals compares values, so two distinct boxed volumes both holding 5 still match.
      return (this.nameFragment.equals(that.nameFragment()))
           && ((this.volume == null) ? (that.volume() == null) : this.volume.equals(that.volume()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= nameFragment.hashCode();
    h *= 1000003;
    h ^= (volume == null) ? 0 : this.volume.hashCode();
    return h;
  }

}
