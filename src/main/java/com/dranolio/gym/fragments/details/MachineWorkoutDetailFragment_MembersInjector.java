/*
 * Supplies a machine workout detail fragment with its dependencies. injectMembers takes one
 * instance from each of four providers and assigns it, leaving the video manager to the parent
 * fragment's injector. The static helpers each set a single field, so other injectors can reuse
 * them. Injection must happen before the fragment reads its DAO or translation manager, which
 * onAttach does right after calling the DI provider.
 */
package com.dranolio.gym.fragments.details;

import dagger.MembersInjector;

import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment_MembersInjector;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;

import javax.inject.Provider;

public final class MachineWorkoutDetailFragment_MembersInjector implements MembersInjector<MachineWorkoutDetailFragment> {
  private final Provider<VideoManager> videoManagerProvider;

  private final Provider<WeightUtils> weightUtilsProvider;

  private final Provider<MachineWorkoutDao> machineWorkoutDaoProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  public MachineWorkoutDetailFragment_MembersInjector(Provider<VideoManager> videoManagerProvider, Provider<WeightUtils> weightUtilsProvider, Provider<MachineWorkoutDao> machineWorkoutDaoProvider, Provider<TranslationManager> translationManagerProvider) {  
    this.videoManagerProvider = videoManagerProvider;
    this.weightUtilsProvider = weightUtilsProvider;
    this.machineWorkoutDaoProvider = machineWorkoutDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  /**
   * Works like the constructor: it keeps the providers and asks none of them for an instance until
   * injection.
   */
  public static MembersInjector<MachineWorkoutDetailFragment> create(Provider<VideoManager> videoManagerProvider, Provider<WeightUtils> weightUtilsProvider, Provider<MachineWorkoutDao> machineWorkoutDaoProvider, Provider<TranslationManager> translationManagerProvider) {  
      return new MachineWorkoutDetailFragment_MembersInjector(videoManagerProvider, weightUtilsProvider, machineWorkoutDaoProvider, translationManagerProvider);
  }

  @Override
  public void injectMembers(MachineWorkoutDetailFragment instance) {
    // Rejects null up front, so a missing target fails with a clear message instead of at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractVideoEnabledFragment_MembersInjector.injectVideoManager(instance, videoManagerProvider);
    // get() is called on every injection, so whether instances are shared depends on how each
    // provider is scoped.
    instance.weightUtils = weightUtilsProvider.get();
    instance.machineWorkoutDao = machineWorkoutDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectMachineWorkoutDao(MachineWorkoutDetailFragment instance, Provider<MachineWorkoutDao> machineWorkoutDaoProvider) {
    instance.machineWorkoutDao = machineWorkoutDaoProvider.get();
  }

  public static void injectTranslationManager(MachineWorkoutDetailFragment instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }
}
