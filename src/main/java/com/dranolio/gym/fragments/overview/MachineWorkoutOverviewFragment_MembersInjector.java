/*
 * Fills the dependency fields of a MachineWorkoutOverviewFragment from Dagger providers. The video
 * manager field belongs to the base fragment class, so its value is set through that class's
 * injector, and the four fields of this class are then assigned directly. The constructor, or the
 * static create factory, keeps one provider per dependency. Injection must finish before
 * onCreateView, which calls the injector and then uses personalBestManager.
 */
package com.dranolio.gym.fragments.overview;

import dagger.MembersInjector;

import com.dranolio.gym.fragments.AbstractVideoEnabledFragment_MembersInjector;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.PersonalBestManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class MachineWorkoutOverviewFragment_MembersInjector
    implements MembersInjector<MachineWorkoutOverviewFragment> {
  /**
   * Only the video manager provider serves the base class; the other four providers serve fields
   * declared in this fragment.
   */
  private final Provider<VideoManager> videoManagerProvider;
  private final Provider<WeightUtils> weightUtilsProvider;
  private final Provider<PersonalBestManager> personalBestManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider;

  /**
   * The parameter order must match the order create passes them in.
   */
  public MachineWorkoutOverviewFragment_MembersInjector(
      Provider<VideoManager> videoManagerProvider,
      Provider<WeightUtils> weightUtilsProvider,
      Provider<PersonalBestManager> personalBestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    this.videoManagerProvider = videoManagerProvider;
    this.weightUtilsProvider = weightUtilsProvider;
    this.personalBestManagerProvider = personalBestManagerProvider;
    this.gsonProvider = gsonProvider;
    this.workoutTypeInfoManagerProvider = workoutTypeInfoManagerProvider;
  }

  /**
   * Static factory returning this injector behind the MembersInjector interface.
   */
  public static MembersInjector<MachineWorkoutOverviewFragment> create(
      Provider<VideoManager> videoManagerProvider,
      Provider<WeightUtils> weightUtilsProvider,
      Provider<PersonalBestManager> personalBestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    return new MachineWorkoutOverviewFragment_MembersInjector(
        videoManagerProvider,
        weightUtilsProvider,
        personalBestManagerProvider,
        gsonProvider,
        workoutTypeInfoManagerProvider);
  }

  @Override
  public void injectMembers(MachineWorkoutOverviewFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set first, through the base class's injector, and then this
    // class's own fields.
    AbstractVideoEnabledFragment_MembersInjector.injectVideoManager(
        instance, videoManagerProvider);
    // Each get() runs on every injection, so whether instances are shared depends on how the
    // binding is scoped.
    instance.weightUtils = weightUtilsProvider.get();
    instance.personalBestManager = personalBestManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }

  /**
   * Sets only weightUtils. No single-field method exists here for the video manager, which is set
   * only through the base class's injector.
   */
  public static void injectWeightUtils(
      MachineWorkoutOverviewFragment instance, Provider<WeightUtils> weightUtilsProvider) {
    instance.weightUtils = weightUtilsProvider.get();
  }

  public static void injectPersonalBestManager(
      MachineWorkoutOverviewFragment instance,
      Provider<PersonalBestManager> personalBestManagerProvider) {
    instance.personalBestManager = personalBestManagerProvider.get();
  }

  public static void injectGson(MachineWorkoutOverviewFragment instance,
      Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * Sets only the info dialog source that onStart reads.
   */
  public static void injectWorkoutTypeInfoManager(
      MachineWorkoutOverviewFragment instance,
      Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }
}
