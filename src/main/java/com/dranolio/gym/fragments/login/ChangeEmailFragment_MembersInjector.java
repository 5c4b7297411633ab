/*
 * Supplies a ChangeEmailFragment with its user store, user API, Gson and locale string from four
 * providers kept from construction. injectMembers throws a NullPointerException for a null
 * fragment, then calls get on each provider once per call and assigns the results directly to the
 * fragment's fields. create is a static factory that forwards the providers in the same order. The
 * four static inject methods each set one field from one provider, without the null check.
 */
package com.dranolio.gym.fragments.login;

import dagger.MembersInjector;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ChangeEmailFragment_MembersInjector
    implements MembersInjector<ChangeEmailFragment> {
  private final Provider<UserObjectStore> userObjectStoreProvider;

  private final Provider<DranolioUserApi> userApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> localeProvider;

  public ChangeEmailFragment_MembersInjector(
      Provider<UserObjectStore> userObjectStoreProvider,
      Provider<DranolioUserApi> userApiProvider,
      Provider<Gson> gsonProvider,
      Provider<String> localeProvider) {
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.userApiProvider = userApiProvider;
    this.gsonProvider = gsonProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<UserObjectStore> userObjectStoreProvider,
      Provider<DranolioUserApi> userApiProvider,
      Provider<Gson> gsonProvider,
      Provider<String> localeProvider) {
    return new ChangeEmailFragment_MembersInjector(
        userObjectStoreProvider, userApiProvider, gsonProvider, localeProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.userApi = userApiProvider.get();
    instance.gson = gsonProvider.get();
    // The locale is a plain String from its own provider; ChangeEmailFragment sends it unchanged
    // in the registration parameters.
    instance.locale = localeProvider.get();
  }

  public static void injectUserObjectStore(
      ChangeEmailFragment instance, Provider<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectUserApi(
      ChangeEmailFragment instance, Provider<DranolioUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }

  public static void injectGson(ChangeEmailFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectLocale(ChangeEmailFragment instance, Provider<String> localeProvider) {
    instance.locale = localeProvider.get();
  }
}
