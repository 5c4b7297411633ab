package com.dranolio.gym.fragments;

import b.b_2;

import com.dranolio.gym.db.WorkoutHistoryItemDao;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Sets all eight ProfileFragment dependencies from their providers. ProfileFragment calls this
 * through DIProvider in onCreate, so the fields are ready before any view or network work.
 */
public final class ProfileFragment_MembersInjector implements b_2<ProfileFragment> {
  private final a_2<UserObjectStore> userObjectStoreProvider;
  private final a_2<GymUserManager> gymUserManagerProvider;
  private final a_2<GymUserApi> gymUserApiProvider;
  private final a_2<DranolioUserApi> userApiProvider;
  private final a_2<AuthManager> authManagerProvider;
  private final a_2<TranslationManager> translationManagerProvider;
  private final a_2<Gson> gsonProvider;
  private final a_2<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider;
  /**
   * Only the providers are kept. No value is fetched until injection.
   */
  public ProfileFragment_MembersInjector(a_2<UserObjectStore> userObjectStoreProvider, a_2<GymUserManager> gymUserManagerProvider, a_2<GymUserApi> gymUserApiProvider, a_2<DranolioUserApi> userApiProvider, a_2<AuthManager> authManagerProvider, a_2<TranslationManager> translationManagerProvider, a_2<Gson> gsonProvider, a_2<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider) {  
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.gymUserApiProvider = gymUserApiProvider;
    this.userApiProvider = userApiProvider;
    this.authManagerProvider = authManagerProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.gsonProvider = gsonProvider;
    this.workoutHistoryItemDaoProvider = workoutHistoryItemDaoProvider;
  }

  public static b_2<ProfileFragment> create(a_2<UserObjectStore> userObjectStoreProvider, a_2<GymUserManager> gymUserManagerProvider, a_2<GymUserApi> gymUserApiProvider, a_2<DranolioUserApi> userApiProvider, a_2<AuthManager> authManagerProvider, a_2<TranslationManager> translationManagerProvider, a_2<Gson> gsonProvider, a_2<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider) {  
    return new ProfileFragment_MembersInjector(userObjectStoreProvider, gymUserManagerProvider, gymUserApiProvider, userApiProvider, authManagerProvider, translationManagerProvider, gsonProvider, workoutHistoryItemDaoProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {  
    // A null fragment throws before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call to injectMembers fetches each value again from its provider.
    // workoutHistoryItemDao can be set here because it is package-private in the same package.
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.gymUserApi = gymUserApiProvider.get();
    instance.userApi = userApiProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.translationManager = translationManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.workoutHistoryItemDao = workoutHistoryItemDaoProvider.get();
  }

  /**
   * Each single-field injector assigns one field from its provider and, unlike injectMembers, does
   * not check instance for null.
   */
  public static void injectUserObjectStore(ProfileFragment instance, a_2<UserObjectStore> userObjectStoreProvider) {  
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectGymUserManager(ProfileFragment instance, a_2<GymUserManager> gymUserManagerProvider) {  
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectGymUserApi(ProfileFragment instance, a_2<GymUserApi> gymUserApiProvider) {  
    instance.gymUserApi = gymUserApiProvider.get();
  }

  public static void injectUserApi(ProfileFragment instance, a_2<DranolioUserApi> userApiProvider) {  
    instance.userApi = userApiProvider.get();
  }

  public static void injectAuthManager(ProfileFragment instance, a_2<AuthManager> authManagerProvider) {  
    instance.authManager = authManagerProvider.get();
  }

  public static void injectTranslationManager(ProfileFragment instance, a_2<TranslationManager> translationManagerProvider) {  
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectGson(ProfileFragment instance, a_2<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }

  public static void injectWorkoutHistoryItemDao(ProfileFragment instance, a_2<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider) {  
    instance.workoutHistoryItemDao = workoutHistoryItemDaoProvider.get();
  }
}
