package com.dranolio.gym.network;

import b.b_2;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.UserObjectStore;

import javax.a.a_2;

public final class CheckAuthTokenObservableProvider_MembersInjector
    implements b_2<CheckAuthTokenObservableProvider> {
  private final a_2<UserObjectStore> objectStoreProvider;

  private final a_2<DranolioUserApi> userApiProvider;

  public CheckAuthTokenObservableProvider_MembersInjector(
      a_2<UserObjectStore> objectStoreProvider, a_2<DranolioUserApi> userApiProvider) {
    this.objectStoreProvider = objectStoreProvider;
    this.userApiProvider = userApiProvider;
  }

  public static b_2<CheckAuthTokenObservableProvider> create(
      a_2<UserObjectStore> objectStoreProvider, a_2<DranolioUserApi> userApiProvider) {
    return new CheckAuthTokenObservableProvider_MembersInjector(
        objectStoreProvider, userApiProvider);
  }

  @Override
  public void injectMembers(CheckAuthTokenObservableProvider instance) {
    // Fails fast with a clear message instead of a bare exception on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried on every injection, so each instance gets whatever they return at
    // that time.
    instance.objectStore = objectStoreProvider.get();
    instance.userApi = userApiProvider.get();
  }

  /**
   * These static injectors set one field and leave the other untouched. Unlike injectMembers, they
   * do not check for a null instance.
   */
  public static void injectObjectStore(
      CheckAuthTokenObservableProvider instance, a_2<UserObjectStore> objectStoreProvider) {
    instance.objectStore = objectStoreProvider.get();
  }

  public static void injectUserApi(
      CheckAuthTokenObservableProvider instance, a_2<DranolioUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }
}
