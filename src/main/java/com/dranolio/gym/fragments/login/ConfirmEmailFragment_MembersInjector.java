/*
 * Dagger's field injector for ConfirmEmailFragment. It holds one Provider each for the user API,
 * the user store and Gson. injectMembers pulls a value from every provider and assigns all three
 * fields, while the static helpers set one field each from a given provider.
 */
package com.dranolio.gym.fragments.login;

import dagger.MembersInjector;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ConfirmEmailFragment_MembersInjector implements MembersInjector<ConfirmEmailFragment> {
  private final Provider<DranolioUserApi> userApiProvider;
  private final Provider<UserObjectStore> userStoreProvider;
  private final Provider<Gson> gsonProvider;

  public ConfirmEmailFragment_MembersInjector(Provider<DranolioUserApi> userApiProvider, Provider<UserObjectStore> userStoreProvider, Provider<Gson> gsonProvider) {  
    this.userApiProvider = userApiProvider;
    this.userStoreProvider = userStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ConfirmEmailFragment> create(Provider<DranolioUserApi> userApiProvider, Provider<UserObjectStore> userStoreProvider, Provider<Gson> gsonProvider) {
    return new ConfirmEmailFragment_MembersInjector(userApiProvider, userStoreProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailFragment instance) {
    // Rejects null before any provider is called, so no provider value is fetched for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each fragment receives whatever instance its provider
    // returns at that moment.
    instance.userApi = userApiProvider.get();
    instance.userStore = userStoreProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Sets only userApi and skips the null check; a null instance fails with NullPointerException on
   * the field write.
   */
  public static void injectUserApi(ConfirmEmailFragment instance, Provider<DranolioUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }

  public static void injectUserStore(ConfirmEmailFragment instance, Provider<UserObjectStore> userStoreProvider) {
    instance.userStore = userStoreProvider.get();
  }

  public static void injectGson(ConfirmEmailFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
