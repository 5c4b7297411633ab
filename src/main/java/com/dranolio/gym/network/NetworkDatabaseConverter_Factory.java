/*
 * Dagger factory that builds a NetworkDatabaseConverter with its no-argument constructor and then
 * runs the members injector on it. get returns a new, fully injected instance on each call, and
 * create only wraps the injector.
 */
package com.dranolio.gym.network;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class NetworkDatabaseConverter_Factory implements Factory<NetworkDatabaseConverter> {
  private final MembersInjector<NetworkDatabaseConverter> networkDatabaseConverterMembersInjector;

  public NetworkDatabaseConverter_Factory(MembersInjector<NetworkDatabaseConverter> networkDatabaseConverterMembersInjector) {
    this.networkDatabaseConverterMembersInjector = networkDatabaseConverterMembersInjector;
  }

  @Override
  public NetworkDatabaseConverter get() {
    // injectMembers assigns every field and returns the same instance, so callers never receive a
    // converter with null DAOs.
    return MembersInjectors.injectMembers(networkDatabaseConverterMembersInjector, new NetworkDatabaseConverter());
  }

  public static Factory<NetworkDatabaseConverter> create(MembersInjector<NetworkDatabaseConverter> networkDatabaseConverterMembersInjector) {
    return new NetworkDatabaseConverter_Factory(networkDatabaseConverterMembersInjector);
  }
}
