/*
 * Fills the six dependency fields of an ExerciseChallengeOverviewFragment from Dagger providers.
 * The constructor, or the static create factory, keeps one provider per dependency. injectMembers
 * then takes a value from each provider and writes it straight into the matching fragment field.
 * Because it writes the fields directly, they must be visible to this package, and injection has
 * to run before the fragment reads any of them. The static inject methods each set a single field
 * from a provider the caller passes in.
 */
package com.dranolio.gym.fragments.overview;

import dagger.MembersInjector;

import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.PersonalBestManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ExerciseChallengeOverviewFragment_MembersInjector
    implements MembersInjector<ExerciseChallengeOverviewFragment> {
  /**
   * One provider per injected field, fixed at construction; injectMembers calls each of them again
   * on every injection.
   */
  private final Provider<WeightUtils> mWeightUtilsProvider;
  private final Provider<VideoManager> videoManagerProvider;
  private final Provider<PersonalBestManager> personalBestManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;
  private final Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider;

  /**
   * The parameter order here must match the order create passes them in, or two providers of
   * different types would swap.
   */
  public ExerciseChallengeOverviewFragment_MembersInjector(
      Provider<WeightUtils> mWeightUtilsProvider,
      Provider<VideoManager> videoManagerProvider,
      Provider<PersonalBestManager> personalBestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    this.mWeightUtilsProvider = mWeightUtilsProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.personalBestManagerProvider = personalBestManagerProvider;
    this.gsonProvider = gsonProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.workoutTypeInfoManagerProvider = workoutTypeInfoManagerProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, returned through the
   * MembersInjector interface.
   */
  public static MembersInjector<ExerciseChallengeOverviewFragment> create(
      Provider<WeightUtils> mWeightUtilsProvider,
      Provider<VideoManager> videoManagerProvider,
      Provider<PersonalBestManager> personalBestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    return new ExerciseChallengeOverviewFragment_MembersInjector(
        mWeightUtilsProvider,
        videoManagerProvider,
        personalBestManagerProvider,
        gsonProvider,
        gymUserManagerProvider,
        workoutTypeInfoManagerProvider);
  }

  @Override
  public void injectMembers(ExerciseChallengeOverviewFragment instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs on every injection, so whether two fragments share one instance depends on
    // how the binding is scoped, not on this class.
    instance.mWeightUtils = mWeightUtilsProvider.get();
    instance.videoManager = videoManagerProvider.get();
    instance.personalBestManager = personalBestManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }

  /**
   * Sets only mWeightUtils; the other five fields keep whatever they already held.
   */
  public static void injectMWeightUtils(
      ExerciseChallengeOverviewFragment instance, Provider<WeightUtils> mWeightUtilsProvider) {
    instance.mWeightUtils = mWeightUtilsProvider.get();
  }

  public static void injectVideoManager(
      ExerciseChallengeOverviewFragment instance, Provider<VideoManager> videoManagerProvider) {
    instance.videoManager = videoManagerProvider.get();
  }

  public static void injectPersonalBestManager(
      ExerciseChallengeOverviewFragment instance,
      Provider<PersonalBestManager> personalBestManagerProvider) {
    instance.personalBestManager = personalBestManagerProvider.get();
  }

  /**
   * Same pattern as the other single-field methods: the provider is called once and its value is
   * assigned.
   */
  public static void injectGson(ExerciseChallengeOverviewFragment instance,
      Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectGymUserManager(
      ExerciseChallengeOverviewFragment instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectWorkoutTypeInfoManager(
      ExerciseChallengeOverviewFragment instance,
      Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }
}
