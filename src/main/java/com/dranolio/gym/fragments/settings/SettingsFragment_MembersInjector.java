/*
 * Fills SettingsFragment's injected fields from Dagger providers. injectMembers assigns all six
 * fields in one call, and each static inject method assigns a single field. Every assignment calls
 * get() again on its provider, so what the fragment receives follows each provider's scope. A
 * single DranolioUserApi provider feeds both dranolioApi and userApi.
 */
package com.dranolio.gym.fragments.settings;

import dagger.MembersInjector;

import com.dranolio.gym.network.ConnectionStateManager;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  /**
   * Providers are stored rather than instances, so values are produced only when injection runs.
   */
  private final Provider<UserObjectStore> userObjectStoreProvider;

  /**
   * One provider serves both dranolioApi and userApi.
   */
  private final Provider<DranolioUserApi> dranolioApiAndUserApiProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConnectionStateManager> connectionStateManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers or a static inject method
   * runs.
   */
  public SettingsFragment_MembersInjector(
      Provider<UserObjectStore> userObjectStoreProvider,
      Provider<DranolioUserApi> dranolioApiAndUserApiProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ConnectionStateManager> connectionStateManagerProvider) {
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.dranolioApiAndUserApiProvider = dranolioApiAndUserApiProvider;
    this.authManagerProvider = authManagerProvider;
    this.gsonProvider = gsonProvider;
    this.connectionStateManagerProvider = connectionStateManagerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<UserObjectStore> userObjectStoreProvider,
      Provider<DranolioUserApi> dranolioApiAndUserApiProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ConnectionStateManager> connectionStateManagerProvider) {
    return new SettingsFragment_MembersInjector(
        userObjectStoreProvider,
        dranolioApiAndUserApiProvider,
        authManagerProvider,
        gsonProvider,
        connectionStateManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userObjectStore = userObjectStoreProvider.get();
    // get() is called separately for dranolioApi and userApi. Whether both fields hold the same
    // instance depends on the provider's scope.
    instance.dranolioApi = dranolioApiAndUserApiProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.userApi = dranolioApiAndUserApiProvider.get();
    instance.gson = gsonProvider.get();
    instance.connectionStateManager = connectionStateManagerProvider.get();
  }

  /**
   * Sets one field with a fresh get() call, without touching the other fields.
   */
  public static void injectUserObjectStore(
      SettingsFragment instance, Provider<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectDranolioApi(
      SettingsFragment instance, Provider<DranolioUserApi> dranolioApiAndUserApiProvider) {
    instance.dranolioApi = dranolioApiAndUserApiProvider.get();
  }

  public static void injectAuthManager(
      SettingsFragment instance, Provider<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }

  public static void injectUserApi(
      SettingsFragment instance, Provider<DranolioUserApi> dranolioApiAndUserApiProvider) {
    // Uses the same provider as injectDranolioApi, so both fields come from one binding.
    instance.userApi = dranolioApiAndUserApiProvider.get();
  }

  public static void injectGson(SettingsFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectConnectionStateManager(
      SettingsFragment instance,
      Provider<ConnectionStateManager> connectionStateManagerProvider) {
    instance.connectionStateManager = connectionStateManagerProvider.get();
  }
}
