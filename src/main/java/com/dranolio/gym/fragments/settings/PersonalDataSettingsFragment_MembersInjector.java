package com.dranolio.gym.fragments.settings;

import b.b_2;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Fills the injected fields of PersonalDataSettingsFragment from the providers passed to the
 * constructor.
 */
public final class PersonalDataSettingsFragment_MembersInjector implements b_2<PersonalDataSettingsFragment> {
  private final a_2<UserObjectStore> objectStoreAndUserObjectStoreProvider;

  private final a_2<GymUserManager> gymUserManagerProvider;

  private final a_2<WeightUtils> weightUtilsProvider;

  private final a_2<DranolioUserApi> userApiProvider;

  private final a_2<AuthManager> authManagerProvider;

  private final a_2<Gson> gsonProvider;

  public PersonalDataSettingsFragment_MembersInjector(a_2<UserObjectStore> objectStoreAndUserObjectStoreProvider, a_2<GymUserManager> gymUserManagerProvider, a_2<WeightUtils> weightUtilsProvider, a_2<DranolioUserApi> userApiProvider, a_2<AuthManager> authManagerProvider, a_2<Gson> gsonProvider) {  
    this.objectStoreAndUserObjectStoreProvider = objectStoreAndUserObjectStoreProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.weightUtilsProvider = weightUtilsProvider;
    this.userApiProvider = userApiProvider;
    this.authManagerProvider = authManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static b_2<PersonalDataSettingsFragment> create(a_2<UserObjectStore> objectStoreAndUserObjectStoreProvider, a_2<GymUserManager> gymUserManagerProvider, a_2<WeightUtils> weightUtilsProvider, a_2<DranolioUserApi> userApiProvider, a_2<AuthManager> authManagerProvider, a_2<Gson> gsonProvider) {  
      return new PersonalDataSettingsFragment_MembersInjector(objectStoreAndUserObjectStoreProvider, gymUserManagerProvider, weightUtilsProvider, userApiProvider, authManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PersonalDataSettingsFragment instance) {
    // Fails with a clear message here rather than with a bare NullPointerException on the first
    // field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // objectStore and userObjectStore come from the same provider but through separate get()
    // calls. Whether they share one instance depends on that provider.
    instance.objectStore = objectStoreAndUserObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.weightUtils = weightUtilsProvider.get();
    instance.userApi = userApiProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.userObjectStore = objectStoreAndUserObjectStoreProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Each static method fills one field by itself, apart from injectMembers.
   */
  public static void injectObjectStore(PersonalDataSettingsFragment instance, a_2<UserObjectStore> objectStoreProvider) {
    instance.objectStore = objectStoreProvider.get();
  }

  public static void injectGymUserManager(PersonalDataSettingsFragment instance, a_2<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectWeightUtils(PersonalDataSettingsFragment instance, a_2<WeightUtils> weightUtilsProvider) {
    instance.weightUtils = weightUtilsProvider.get();
  }

  public static void injectUserApi(PersonalDataSettingsFragment instance, a_2<DranolioUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }

  public static void injectAuthManager(PersonalDataSettingsFragment instance, a_2<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }

  public static void injectUserObjectStore(PersonalDataSettingsFragment instance, a_2<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectGson(PersonalDataSettingsFragment instance, a_2<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
