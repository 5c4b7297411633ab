/*
 * A Dagger members injector that fills the injected fields of PersonalDataSettingsFragment from
 * javax.inject providers. The constructor, or the static create method, stores six providers, and
 * injectMembers calls get() once for each of the seven fields. The static inject methods set a
 * single field from whatever provider is passed in. objectStore and userObjectStore draw from one
 * shared provider.
 */
package com.dranolio.gym.fragments.settings;

import dagger.MembersInjector;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class PersonalDataSettingsFragment_MembersInjector implements MembersInjector<PersonalDataSettingsFragment> {
  /**
   * Serves both objectStore and userObjectStore; get() is called once per field, so whether they
   * hold the same object depends on the provider's scoping.
   */
  private final Provider<UserObjectStore> objectStoreAndUserObjectStoreProvider;

  private final Provider<GymUserManager> gymUserManagerProvider;

  private final Provider<WeightUtils> weightUtilsProvider;

  private final Provider<DranolioUserApi> userApiProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Gson> gsonProvider;

  public PersonalDataSettingsFragment_MembersInjector(Provider<UserObjectStore> objectStoreAndUserObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<WeightUtils> weightUtilsProvider, Provider<DranolioUserApi> userApiProvider, Provider<AuthManager> authManagerProvider, Provider<Gson> gsonProvider) {  
    this.objectStoreAndUserObjectStoreProvider = objectStoreAndUserObjectStoreProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.weightUtilsProvider = weightUtilsProvider;
    this.userApiProvider = userApiProvider;
    this.authManagerProvider = authManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PersonalDataSettingsFragment> create(Provider<UserObjectStore> objectStoreAndUserObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<WeightUtils> weightUtilsProvider, Provider<DranolioUserApi> userApiProvider, Provider<AuthManager> authManagerProvider, Provider<Gson> gsonProvider) {  
      return new PersonalDataSettingsFragment_MembersInjector(objectStoreAndUserObjectStoreProvider, gymUserManagerProvider, weightUtilsProvider, userApiProvider, authManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PersonalDataSettingsFragment instance) {
    // Rejects a null instance up front with an explicit message, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked for its value at the moment of injection, in this order, so providers
    // that create objects do so here.
    instance.objectStore = objectStoreAndUserObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.weightUtils = weightUtilsProvider.get();
    instance.userApi = userApiProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.userObjectStore = objectStoreAndUserObjectStoreProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check for a null instance, and they read from the
   * provider given by the caller.
   */
  public static void injectObjectStore(PersonalDataSettingsFragment instance, Provider<UserObjectStore> objectStoreProvider) {
    instance.objectStore = objectStoreProvider.get();
  }

  public static void injectGymUserManager(PersonalDataSettingsFragment instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectWeightUtils(PersonalDataSettingsFragment instance, Provider<WeightUtils> weightUtilsProvider) {
    instance.weightUtils = weightUtilsProvider.get();
  }

  public static void injectUserApi(PersonalDataSettingsFragment instance, Provider<DranolioUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }

  public static void injectAuthManager(PersonalDataSettingsFragment instance, Provider<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }

  public static void injectUserObjectStore(PersonalDataSettingsFragment instance, Provider<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectGson(PersonalDataSettingsFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
