/*
 * Holds the four EndpointConfig strings as an immutable value object, which EndpointConfig.create
 * builds. The constructor rejects every null, so the accessors, equals and hashCode can use the
 * fields without checks. equals and hashCode both use all four fields, so configs that are equal
 * also have equal hashes.
 */
package com.dranolio.gym.di;

@SuppressWarnings("unused")
final class AutoValue_EndpointConfig extends EndpointConfig {

  private final String envName;
  private final String gymBaseUrl;
  private final String dranolioBaseUrl;
  private final String facebookAppId;

  /**
   * Fields are checked in declaration order, so when several are null the exception names the
   * first one. For example, a null gymBaseUrl and a null facebookAppId together report gymBaseUrl.
   */
  AutoValue_EndpointConfig(
      String envName,
      String gymBaseUrl,
      String dranolioBaseUrl,
      String facebookAppId) {
    if (envName == null) {
      throw new NullPointerException("Null envName");
    }
    this.envName = envName;
    if (gymBaseUrl == null) {
      throw new NullPointerException("Null gymBaseUrl");
    }
    this.gymBaseUrl = gymBaseUrl;
    if (dranolioBaseUrl == null) {
      throw new NullPointerException("Null dranolioBaseUrl");
    }
    this.dranolioBaseUrl = dranolioBaseUrl;
    if (facebookAppId == null) {
      throw new NullPointerException("Null facebookAppId");
    }
    this.facebookAppId = facebookAppId;
  }

  @Override
  public String envName() {
    return envName;
  }

  @Override
  public String gymBaseUrl() {
    return gymBaseUrl;
  }

  @Override
  public String dranolioBaseUrl() {
    return dranolioBaseUrl;
  }

  @Override
  public String facebookAppId() {
    return facebookAppId;
  }

  @Override
  public String toString() {
    return "EndpointConfig{"
        + "envName=" + envName + ", "
        + "gymBaseUrl=" + gymBaseUrl + ", "
        + "dranolioBaseUrl=" + dranolioBaseUrl + ", "
        + "facebookAppId=" + facebookAppId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EndpointConfig qualifies, not only this class, because the other side is read through
    // its accessors. If one of that object's accessors returns null, the result is false rather
    // than an exception.
    if (o instanceof EndpointConfig) {
      EndpointConfig that = (EndpointConfig) o;
      return (this.envName.equals(that.envName()))
           && (this.gymBaseUrl.equals(that.gymBaseUrl()))
           && (this.dranolioBaseUrl.equals(that.dranolioBaseUrl()))
           && (this.facebookAppId.equals(that.facebookAppId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, before each field, multiplies by 1000003 and then XORs in that field's
    // hash, letting int overflow wrap. After envName alone, h is 1000003 ^ envName.hashCode().
    // Swapping the values of two fields changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.envName.hashCode();
    h *= 1000003;
    h ^= this.gymBaseUrl.hashCode();
    h *= 1000003;
    h ^= this.dranolioBaseUrl.hashCode();
    h *= 1000003;
    h ^= this.facebookAppId.hashCode();
    return h;
  }

}
