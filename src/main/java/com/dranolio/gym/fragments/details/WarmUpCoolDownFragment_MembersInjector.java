/*
 * Fills the fragment's injected fields from a set of Dagger providers. The constructor and create
 * only store the nine providers, and nothing is requested from them at that point. injectMembers
 * first hands the video manager provider to the base video fragment's injector. It then takes one
 * value from each remaining provider and assigns it to the matching field. The static inject
 * methods each set a single field from a single provider, for callers that inject fields one at a
 * time. Each field gets whatever its provider returns at injection time, so the providers alone
 * decide whether values are shared or new.
 */
package com.dranolio.gym.fragments.details;

import dagger.MembersInjector;

import com.dranolio.gym.db.WarmUpCoolDownDao;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment_MembersInjector;
import com.dranolio.gym.network.SaveWorkoutManager;
import com.dranolio.gym.network.services.workouts.WorkoutService;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class WarmUpCoolDownFragment_MembersInjector implements MembersInjector<WarmUpCoolDownFragment> {
  private final Provider<VideoManager> videoManagerProvider;
  private final Provider<WeightUtils> weightUtilsProvider;
  private final Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider;
  private final Provider<TranslationManager> translationManagerProvider;
  private final Provider<SaveWorkoutManager> saveWorkoutManagerProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<WorkoutService> workoutServiceProvider;

  public WarmUpCoolDownFragment_MembersInjector(Provider<VideoManager> videoManagerProvider,
      Provider<WeightUtils> weightUtilsProvider,
      Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<SaveWorkoutManager> saveWorkoutManagerProvider,
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<WorkoutService> workoutServiceProvider) {  
    this.videoManagerProvider = videoManagerProvider;
    this.weightUtilsProvider = weightUtilsProvider;
    this.warmUpCoolDownDaoProvider = warmUpCoolDownDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.saveWorkoutManagerProvider = saveWorkoutManagerProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.gsonProvider = gsonProvider;
    this.authManagerProvider = authManagerProvider;
    this.workoutServiceProvider = workoutServiceProvider;
  }

  /**
   * Builds the injector in the same way as the constructor and takes the providers in the same
   * order, which the arguments must follow.
   */
  public static MembersInjector<WarmUpCoolDownFragment> create(Provider<VideoManager> videoManagerProvider,
      Provider<WeightUtils> weightUtilsProvider,
      Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<SaveWorkoutManager> saveWorkoutManagerProvider,
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<WorkoutService> workoutServiceProvider) {  
      return new WarmUpCoolDownFragment_MembersInjector(videoManagerProvider, weightUtilsProvider, warmUpCoolDownDaoProvider, translationManagerProvider, saveWorkoutManagerProvider, gymUserManagerProvider, gsonProvider, authManagerProvider, workoutServiceProvider);
  }

  @Override
  public void injectMembers(WarmUpCoolDownFragment instance) {
    // A null target fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // videoManager is declared on the base video fragment, so that class's own injector sets it.
    // weightUtils is assigned directly.
    AbstractVideoEnabledFragment_MembersInjector.injectVideoManager(instance, videoManagerProvider);
    instance.weightUtils = weightUtilsProvider.get();
    // onCreate uses warmUpCoolDownDao and translationManager right after its DI call, so both must
    // be set by the time that call returns.
    instance.warmUpCoolDownDao = warmUpCoolDownDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.workoutService = workoutServiceProvider.get();
  }

  /**
   * Each static helper calls get on its provider once and overwrites only its one field, leaving
   * the others untouched.
   */
  public static void injectWarmUpCoolDownDao(WarmUpCoolDownFragment instance, Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider) {
    instance.warmUpCoolDownDao = warmUpCoolDownDaoProvider.get();
  }

  public static void injectTranslationManager(WarmUpCoolDownFragment instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectSaveWorkoutManager(WarmUpCoolDownFragment instance, Provider<SaveWorkoutManager> saveWorkoutManagerProvider) {
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
  }

  public static void injectGymUserManager(WarmUpCoolDownFragment instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectGson(WarmUpCoolDownFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectAuthManager(WarmUpCoolDownFragment instance, Provider<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }

  public static void injectWorkoutService(WarmUpCoolDownFragment instance, Provider<WorkoutService> workoutServiceProvider) {
    instance.workoutService = workoutServiceProvider.get();
  }
}
