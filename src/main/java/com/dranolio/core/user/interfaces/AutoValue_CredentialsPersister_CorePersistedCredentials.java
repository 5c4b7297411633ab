/*
 * Immutable holder pairing a CoreUser with its RefreshToken, built through
 * CorePersistedCredentials.create; both fields are rejected when null, so the getters, equals and
 * hashCode can dereference them without checks.
 */
package com.dranolio.core.user.interfaces;

import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.RefreshToken;

/**
 * AutoValue implementation of persisted credentials.
 */
final class AutoValue_CredentialsPersister_CorePersistedCredentials extends CredentialsPersister.CorePersistedCredentials {

  private final CoreUser user;

  private final RefreshToken refreshToken;

  AutoValue_CredentialsPersister_CorePersistedCredentials(
      CoreUser user,
      RefreshToken refreshToken) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
  }

  @Override
  public CoreUser getUser() {
    return user;
  }

  @Override
  public RefreshToken getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "CorePersistedCredentials{"
        + "user=" + user + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds against any CorePersistedCredentials implementation, comparing user and
    // refresh token through its getters.
    if (o instanceof CredentialsPersister.CorePersistedCredentials) {
      CredentialsPersister.CorePersistedCredentials that = (CredentialsPersister.CorePersistedCredentials) o;
      return (this.user.equals(that.getUser()))
           && (this.refreshToken.equals(that.getRefreshToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in order, multiplies by 1000003 then XORs in that field's
    // hash, so equal user and token pairs always give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    h ^= this.refreshToken.hashCode();
    return h;
  }

}
