/*
 * Fills a BarbellWorkoutOverviewFragment's dependency fields for Dagger from six javax.inject
 * Providers held since construction. injectMembers sets the video manager through
 * AbstractVideoEnabledFragment_MembersInjector and assigns the other five fields directly, each
 * from its own Provider.get() call. The static per-field methods let a caller set a single field
 * from a provider it supplies, without an injector instance.
 */
package com.dranolio.gym.fragments.overview;

import dagger.MembersInjector;

import com.dranolio.gym.fragments.AbstractVideoEnabledFragment_MembersInjector;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.PersonalBestManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class BarbellWorkoutOverviewFragment_MembersInjector implements MembersInjector<BarbellWorkoutOverviewFragment> {
  /**
   * Providers are kept rather than values, so get() runs again on every injection; whether two
   * fragments share an instance depends on each provider's binding.
   */
  private final Provider<VideoManager> videoManagerProvider;
  private final Provider<WeightUtils> weightUtilsProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;
  private final Provider<PersonalBestManager> personalBestManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider;

  public BarbellWorkoutOverviewFragment_MembersInjector(
      Provider<VideoManager> videoManagerProvider,
      Provider<WeightUtils> weightUtilsProvider,
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<PersonalBestManager> personalBestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {  
    this.videoManagerProvider = videoManagerProvider;
    this.weightUtilsProvider = weightUtilsProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.personalBestManagerProvider = personalBestManagerProvider;
    this.gsonProvider = gsonProvider;
    this.workoutTypeInfoManagerProvider = workoutTypeInfoManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of the
   * same type here would go unnoticed by the compiler.
   */
  public static MembersInjector<BarbellWorkoutOverviewFragment> create(Provider<VideoManager> videoManagerProvider, Provider<WeightUtils> weightUtilsProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<PersonalBestManager> personalBestManagerProvider, Provider<Gson> gsonProvider, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {  
      return new BarbellWorkoutOverviewFragment_MembersInjector(videoManagerProvider, weightUtilsProvider, gymUserManagerProvider, personalBestManagerProvider, gsonProvider, workoutTypeInfoManagerProvider);
  }

  @Override
  public void injectMembers(BarbellWorkoutOverviewFragment instance) {
    // Failing before any assignment means a null target never leaves a partly injected fragment,
    // and the message names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field declared for the video-enabled base fragment is set through that class's injector,
    // so this class needs no access to it.
    AbstractVideoEnabledFragment_MembersInjector.injectVideoManager(instance, videoManagerProvider);
    // Fields are assigned in constructor order; none of these assignments reads another field, so
    // the order carries no dependency.
    instance.weightUtils = weightUtilsProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.personalBestManager = personalBestManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }

  /**
   * These helpers skip the null check, so a null instance raises a plain NullPointerException on
   * the field write.
   */
  public static void injectWeightUtils(BarbellWorkoutOverviewFragment instance, Provider<WeightUtils> weightUtilsProvider) {
    instance.weightUtils = weightUtilsProvider.get();
  }

  public static void injectGymUserManager(BarbellWorkoutOverviewFragment instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectPersonalBestManager(BarbellWorkoutOverviewFragment instance, Provider<PersonalBestManager> personalBestManagerProvider) {
    instance.personalBestManager = personalBestManagerProvider.get();
  }

  public static void injectGson(BarbellWorkoutOverviewFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * Calls get() once per call, so invoking it twice may replace the fragment's manager with a
   * different instance.
   */
  public static void injectWorkoutTypeInfoManager(BarbellWorkoutOverviewFragment instance, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }
}
