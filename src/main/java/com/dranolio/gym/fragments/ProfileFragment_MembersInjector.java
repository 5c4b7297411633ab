/*
 * Dagger member injector for ProfileFragment. It keeps one Provider for each of the fragment's
 * eight injected fields, and in injectMembers it pulls a value from each provider and writes it
 * straight into the fragment's fields, so those fields must stay visible to this package. The
 * static inject methods each set one field from a given provider.
 */
package com.dranolio.gym.fragments;

import dagger.MembersInjector;

import com.dranolio.gym.db.WorkoutHistoryItemDao;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserObjectStore> userObjectStoreProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;
  private final Provider<GymUserApi> gymUserApiProvider;
  private final Provider<DranolioUserApi> userApiProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<TranslationManager> translationManagerProvider;
  private final Provider<Gson> gsonProvider;
  /**
   * ProfileFragment declares this field with no modifier, so only a class in the same package,
   * like this one, can assign it.
   */
  private final Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider;
  /**
   * Providers are only stored; none is called until injection, and each injection asks every
   * provider again.
   */
  public ProfileFragment_MembersInjector(Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<GymUserApi> gymUserApiProvider, Provider<DranolioUserApi> userApiProvider, Provider<AuthManager> authManagerProvider, Provider<TranslationManager> translationManagerProvider, Provider<Gson> gsonProvider, Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider) {  
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.gymUserApiProvider = gymUserApiProvider;
    this.userApiProvider = userApiProvider;
    this.authManagerProvider = authManagerProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.gsonProvider = gsonProvider;
    this.workoutHistoryItemDaoProvider = workoutHistoryItemDaoProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ProfileFragment> create(Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<GymUserApi> gymUserApiProvider, Provider<DranolioUserApi> userApiProvider, Provider<AuthManager> authManagerProvider, Provider<TranslationManager> translationManagerProvider, Provider<Gson> gsonProvider, Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider) {  
    return new ProfileFragment_MembersInjector(userObjectStoreProvider, gymUserManagerProvider, gymUserApiProvider, userApiProvider, authManagerProvider, translationManagerProvider, gsonProvider, workoutHistoryItemDaoProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {  
    // Checks for null before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows this order; a provider that throws leaves the earlier fields set and the
    // later ones untouched.
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.gymUserApi = gymUserApiProvider.get();
    instance.userApi = userApiProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.translationManager = translationManagerProvider.get();
    instance.gson = gsonProvider.get();
    // ProfileFragment.onResume uses this DAO and the stores, managers and APIs above, so
    // injectMembers must run before it; ProfileFragment triggers injection in onCreate.
    instance.workoutHistoryItemDao = workoutHistoryItemDaoProvider.get();
  }

  /**
   * The static setters skip the null check and replace a single field, leaving the others as they
   * were.
   */
  public static void injectUserObjectStore(ProfileFragment instance, Provider<UserObjectStore> userObjectStoreProvider) {  
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectGymUserManager(ProfileFragment instance, Provider<GymUserManager> gymUserManagerProvider) {  
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectGymUserApi(ProfileFragment instance, Provider<GymUserApi> gymUserApiProvider) {  
    instance.gymUserApi = gymUserApiProvider.get();
  }

  public static void injectUserApi(ProfileFragment instance, Provider<DranolioUserApi> userApiProvider) {  
    instance.userApi = userApiProvider.get();
  }

  public static void injectAuthManager(ProfileFragment instance, Provider<AuthManager> authManagerProvider) {  
    instance.authManager = authManagerProvider.get();
  }

  public static void injectTranslationManager(ProfileFragment instance, Provider<TranslationManager> translationManagerProvider) {  
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectGson(ProfileFragment instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }

  public static void injectWorkoutHistoryItemDao(ProfileFragment instance, Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider) {  
    instance.workoutHistoryItemDao = workoutHistoryItemDaoProvider.get();
  }
}
