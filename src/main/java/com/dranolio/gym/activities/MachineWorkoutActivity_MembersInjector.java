/*
 * Sets MachineWorkoutActivity's DAO and translation manager from two suppliers: injectMembers
 * fills both after a null check, and the static methods set one each. Both call get() at injection
 * time with no Lazy wrapper, so each injection takes whatever the supplier returns then.
 */
package com.dranolio.gym.activities;

import dagger.MembersInjector;

import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.util.TranslationManager;

import javax.inject.Provider;

public final class MachineWorkoutActivity_MembersInjector implements MembersInjector<MachineWorkoutActivity> {
  private final Provider<MachineWorkoutDao> mMachineWorkoutDaoProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  public MachineWorkoutActivity_MembersInjector(
      Provider<MachineWorkoutDao> mMachineWorkoutDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {  
    this.mMachineWorkoutDaoProvider = mMachineWorkoutDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  public static MembersInjector<MachineWorkoutActivity> create(
      Provider<MachineWorkoutDao> mMachineWorkoutDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {  
    return new MachineWorkoutActivity_MembersInjector(mMachineWorkoutDaoProvider, translationManagerProvider);
  }

  @Override
  public void injectMembers(MachineWorkoutActivity instance) {
    // Throws before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMachineWorkoutDao = mMachineWorkoutDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
  }

  /**
   * No null check here, so a null instance fails on the field write.
   */
  public static void injectMMachineWorkoutDao(MachineWorkoutActivity instance, Provider<MachineWorkoutDao> mMachineWorkoutDaoProvider) {
    instance.mMachineWorkoutDao = mMachineWorkoutDaoProvider.get();
  }

  
  public static void injectTranslationManager(MachineWorkoutActivity instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }
}
