package com.dranolio.gym.fragments.login;

import b.b_2;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Fills userApi, userStore and gson from their providers. Each value comes from get() at injection
 * time, not at construction.
 */
public final class ConfirmEmailFragment_MembersInjector implements b_2<ConfirmEmailFragment> {
  private final a_2<DranolioUserApi> userApiProvider;
  private final a_2<UserObjectStore> userStoreProvider;
  private final a_2<Gson> gsonProvider;

  public ConfirmEmailFragment_MembersInjector(a_2<DranolioUserApi> userApiProvider, a_2<UserObjectStore> userStoreProvider, a_2<Gson> gsonProvider) {  
    this.userApiProvider = userApiProvider;
    this.userStoreProvider = userStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  public static b_2<ConfirmEmailFragment> create(a_2<DranolioUserApi> userApiProvider, a_2<UserObjectStore> userStoreProvider, a_2<Gson> gsonProvider) {
    return new ConfirmEmailFragment_MembersInjector(userApiProvider, userStoreProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailFragment instance) {
    // A null instance fails fast here instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userApi = userApiProvider.get();
    instance.userStore = userStoreProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Sets only userApi and leaves the other fields as they were.
   */
  public static void injectUserApi(ConfirmEmailFragment instance, a_2<DranolioUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }

  public static void injectUserStore(ConfirmEmailFragment instance, a_2<UserObjectStore> userStoreProvider) {
    instance.userStore = userStoreProvider.get();
  }

  public static void injectGson(ConfirmEmailFragment instance, a_2<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
