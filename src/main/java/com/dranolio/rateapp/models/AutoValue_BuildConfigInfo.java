/*
 * Immutable value holding app version, device and OS version strings, with value-based equality,
 * hashing and a readable toString. It is built only through BuildConfigInfo.create, and every
 * field is fixed at construction.
 */
package com.dranolio.rateapp.models;

final class AutoValue_BuildConfigInfo extends BuildConfigInfo {

  private final String version;

  private final String device;

  private final String osVersion;

  AutoValue_BuildConfigInfo(
      String version,
      String device,
      String osVersion) {
    // Each field is checked before assignment, so a null argument fails here and every later
    // method can dereference the fields without checks.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (device == null) {
      throw new NullPointerException("Null device");
    }
    this.device = device;
    if (osVersion == null) {
      throw new NullPointerException("Null osVersion");
    }
    this.osVersion = osVersion;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public String device() {
    return device;
  }

  @Override
  public String osVersion() {
    return osVersion;
  }

  @Override
  public String toString() {
    return "BuildConfigInfo{"
        + "version=" + version + ", "
        + "device=" + device + ", "
        + "osVersion=" + osVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any BuildConfigInfo with equal strings is equal, not only
    // instances of this class.
    if (o instanceof BuildConfigInfo) {
      BuildConfigInfo that = (BuildConfigInfo) o;
      return (this.version.equals(that.version()))
          && (this.device.equals(that.device()))
          && (this.osVersion.equals(that.osVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies the running value and XORs in each field's hash in turn, so the same three
    // strings always give the same hash and field order affects the result.
    int h = 1;
    h *= 1000003;
    h ^= this.version.hashCode();
    h *= 1000003;
    h ^= this.device.hashCode();
    h *= 1000003;
    h ^= this.osVersion.hashCode();
    return h;
  }

}
