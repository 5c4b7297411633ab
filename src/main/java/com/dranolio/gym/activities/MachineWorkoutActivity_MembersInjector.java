package com.dranolio.gym.activities;

import b.b_2;

import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.util.TranslationManager;

import javax.a.a_2;

/**
 * Sets the DAO and TranslationManager on a MachineWorkoutActivity, each taken from its supplier
 * with get() at injection time.
 */
public final class MachineWorkoutActivity_MembersInjector implements b_2<MachineWorkoutActivity> {
  private final a_2<MachineWorkoutDao> mMachineWorkoutDaoProvider;

  private final a_2<TranslationManager> translationManagerProvider;

  public MachineWorkoutActivity_MembersInjector(
      a_2<MachineWorkoutDao> mMachineWorkoutDaoProvider,
      a_2<TranslationManager> translationManagerProvider) {  
    this.mMachineWorkoutDaoProvider = mMachineWorkoutDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  public static b_2<MachineWorkoutActivity> create(
      a_2<MachineWorkoutDao> mMachineWorkoutDaoProvider,
      a_2<TranslationManager> translationManagerProvider) {  
    return new MachineWorkoutActivity_MembersInjector(mMachineWorkoutDaoProvider, translationManagerProvider);
  }

  @Override
  public void injectMembers(MachineWorkoutActivity instance) {
    // Null is rejected before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMachineWorkoutDao = mMachineWorkoutDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
  }

  /**
   * Single-field setters doing the same assignment as injectMembers.
   */
  public static void injectMMachineWorkoutDao(MachineWorkoutActivity instance, a_2<MachineWorkoutDao> mMachineWorkoutDaoProvider) {
    instance.mMachineWorkoutDao = mMachineWorkoutDaoProvider.get();
  }

  
  public static void injectTranslationManager(MachineWorkoutActivity instance, a_2<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }
}
