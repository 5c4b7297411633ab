/*
 * Fills the objectStore and userApi fields of a CheckAuthTokenObservableProvider from two
 * providers, either together through injectMembers or one at a time through the static helpers.
 */
package com.dranolio.gym.network;

import dagger.MembersInjector;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.UserObjectStore;

import javax.inject.Provider;

public final class CheckAuthTokenObservableProvider_MembersInjector
    implements MembersInjector<CheckAuthTokenObservableProvider> {
  private final Provider<UserObjectStore> objectStoreProvider;

  private final Provider<DranolioUserApi> userApiProvider;

  public CheckAuthTokenObservableProvider_MembersInjector(
      Provider<UserObjectStore> objectStoreProvider, Provider<DranolioUserApi> userApiProvider) {
    this.objectStoreProvider = objectStoreProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<CheckAuthTokenObservableProvider> create(
      Provider<UserObjectStore> objectStoreProvider, Provider<DranolioUserApi> userApiProvider) {
    return new CheckAuthTokenObservableProvider_MembersInjector(
        objectStoreProvider, userApiProvider);
  }

  @Override
  public void injectMembers(CheckAuthTokenObservableProvider instance) {
    // Rejects null up front with a NullPointerException carrying a clear message, before any
    // provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked for a value on every injection, so whether instances are shared
    // depends on the provider passed in.
    instance.objectStore = objectStoreProvider.get();
    instance.userApi = userApiProvider.get();
  }

  public static void injectObjectStore(
      CheckAuthTokenObservableProvider instance, Provider<UserObjectStore> objectStoreProvider) {
    // Sets only this one field and, unlike injectMembers, does no null check on the instance.
    instance.objectStore = objectStoreProvider.get();
  }

  public static void injectUserApi(
      CheckAuthTokenObservableProvider instance, Provider<DranolioUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }
}
