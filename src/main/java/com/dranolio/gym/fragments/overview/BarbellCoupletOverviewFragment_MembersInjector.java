/*
 * Fills the dependency fields of a BarbellCoupletOverviewFragment from seven javax.inject
 * Providers, following Dagger's MembersInjector contract. The providers are captured once, through
 * the constructor or the static create factory, and each injectMembers call invokes get() on every
 * one of them. The video manager goes through AbstractVideoEnabledFragment_MembersInjector's
 * static helper, which receives the provider itself; the other six values are assigned straight
 * into the fragment's fields. The static inject* methods each set a single field, so other
 * injectors can reuse them one field at a time.
 */
package com.dranolio.gym.fragments.overview;

import dagger.MembersInjector;

import com.dranolio.gym.fragments.AbstractVideoEnabledFragment_MembersInjector;
import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.PersonalBestManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class BarbellCoupletOverviewFragment_MembersInjector implements MembersInjector<BarbellCoupletOverviewFragment> {
  /**
   * Each provider is held for the injector's lifetime and queried again on every injection rather
   * than cached.
   */
  private final Provider<VideoManager> videoManagerProvider;
  private final Provider<WeightUtils> mWeightUtilsProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;
  private final Provider<PersonalBestManager> personalBestManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider;
  private final Provider<TriageLogger> triageLoggerProvider;

  public BarbellCoupletOverviewFragment_MembersInjector(Provider<VideoManager> videoManagerProvider, Provider<WeightUtils> mWeightUtilsProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<PersonalBestManager> personalBestManagerProvider, Provider<Gson> gsonProvider, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider, Provider<TriageLogger> triageLoggerProvider) {  
    this.videoManagerProvider = videoManagerProvider;
    this.mWeightUtilsProvider = mWeightUtilsProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.personalBestManagerProvider = personalBestManagerProvider;
    this.gsonProvider = gsonProvider;
    this.workoutTypeInfoManagerProvider = workoutTypeInfoManagerProvider;
    this.triageLoggerProvider = triageLoggerProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<BarbellCoupletOverviewFragment> create(Provider<VideoManager> videoManagerProvider, Provider<WeightUtils> mWeightUtilsProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<PersonalBestManager> personalBestManagerProvider, Provider<Gson> gsonProvider, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider, Provider<TriageLogger> triageLoggerProvider) {  
      return new BarbellCoupletOverviewFragment_MembersInjector(videoManagerProvider, mWeightUtilsProvider, gymUserManagerProvider, personalBestManagerProvider, gsonProvider, workoutTypeInfoManagerProvider, triageLoggerProvider);
  }

  @Override public void injectMembers(BarbellCoupletOverviewFragment instance) {
    // A null target is rejected before any provider is queried, so no get() call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegating to the superclass injector keeps the video manager assignment in one place for
    // every fragment built on AbstractVideoEnabledFragment.
    AbstractVideoEnabledFragment_MembersInjector.injectVideoManager(instance, videoManagerProvider);
    // Fields are set in this fixed order; if a get() throws, the fields assigned before it stay
    // set and the later ones stay untouched.
    instance.mWeightUtils = mWeightUtilsProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.personalBestManager = personalBestManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
    instance.triageLogger = triageLoggerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check, so a null instance fails on the field
   * assignment itself.
   */
  public static void injectMWeightUtils(BarbellCoupletOverviewFragment instance, Provider<WeightUtils> mWeightUtilsProvider) {
    instance.mWeightUtils = mWeightUtilsProvider.get();
  }

  public static void injectGymUserManager(BarbellCoupletOverviewFragment instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectPersonalBestManager(BarbellCoupletOverviewFragment instance, Provider<PersonalBestManager> personalBestManagerProvider) {
    instance.personalBestManager = personalBestManagerProvider.get();
  }

  public static void injectGson(BarbellCoupletOverviewFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectWorkoutTypeInfoManager(BarbellCoupletOverviewFragment instance, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }

  public static void injectTriageLogger(BarbellCoupletOverviewFragment instance, Provider<TriageLogger> triageLoggerProvider) {
    instance.triageLogger = triageLoggerProvider.get();
  }
}
