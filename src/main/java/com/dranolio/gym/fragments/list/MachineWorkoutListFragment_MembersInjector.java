/*
 * Fills the injectable fields of a MachineWorkoutListFragment from four providers: a Gson, a
 * MachineWorkoutDao, a TranslationManager and a WorkoutTypeInfoManager. The providers are captured
 * once at construction, either directly or through create. injectMembers then pulls a value from
 * each provider on every call and writes it straight into the fragment's fields, so those fields
 * must be visible to this package. The static inject methods each set a single field, for callers
 * that need only one dependency.
 */
package com.dranolio.gym.fragments.list;

import dagger.MembersInjector;

import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class MachineWorkoutListFragment_MembersInjector
    implements MembersInjector<MachineWorkoutListFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MachineWorkoutDao> machineWorkoutDaoProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider;

  public MachineWorkoutListFragment_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<MachineWorkoutDao> machineWorkoutDaoProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.machineWorkoutDaoProvider = machineWorkoutDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.workoutTypeInfoManagerProvider = workoutTypeInfoManagerProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface; it only
   * forwards the four providers to the constructor in the same order.
   */
  public static MembersInjector<MachineWorkoutListFragment> create(
      Provider<Gson> gsonProvider,
      Provider<MachineWorkoutDao> machineWorkoutDaoProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    return new MachineWorkoutListFragment_MembersInjector(
        gsonProvider, machineWorkoutDaoProvider, translationManagerProvider, workoutTypeInfoManagerProvider);
  }

  @Override
  public void injectMembers(MachineWorkoutListFragment instance) {
    // A null target is rejected up front with a NullPointerException, before any of the
    // assignments below run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WorkoutOverviewFragment) instance).gson = gsonProvider.get();
    instance.machineWorkoutDao = machineWorkoutDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }

  /**
   * Each static inject helper calls get on its provider once and assigns only its own field,
   * leaving the others untouched.
   */
  public static void injectMachineWorkoutDao(
      MachineWorkoutListFragment instance, Provider<MachineWorkoutDao> machineWorkoutDaoProvider) {
    instance.machineWorkoutDao = machineWorkoutDaoProvider.get();
  }

  public static void injectTranslationManager(
      MachineWorkoutListFragment instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectGson(MachineWorkoutListFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectWorkoutTypeInfoManager(
      MachineWorkoutListFragment instance, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }
}
