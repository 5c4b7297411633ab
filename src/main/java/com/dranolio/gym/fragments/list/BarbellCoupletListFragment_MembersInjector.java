package com.dranolio.gym.fragments.list;

import b.b_2;

import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Fills the fragment's four fields from the providers, with one get() call per assignment.
 */
public final class BarbellCoupletListFragment_MembersInjector implements b_2<BarbellCoupletListFragment> {
  private final a_2<Gson> gsonProvider;

  private final a_2<BarbellCoupletDao> barbellCoupletDaoProvider;

  private final a_2<TranslationManager> translationManagerProvider;

  private final a_2<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider;

  public BarbellCoupletListFragment_MembersInjector(a_2<Gson> gsonProvider, a_2<BarbellCoupletDao> barbellCoupletDaoProvider, a_2<TranslationManager> translationManagerProvider, a_2<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.barbellCoupletDaoProvider = barbellCoupletDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.workoutTypeInfoManagerProvider = workoutTypeInfoManagerProvider;
  }

  public static b_2<BarbellCoupletListFragment> create(a_2<Gson> gsonProvider, a_2<BarbellCoupletDao> barbellCoupletDaoProvider, a_2<TranslationManager> translationManagerProvider, a_2<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
      return new BarbellCoupletListFragment_MembersInjector(gsonProvider, barbellCoupletDaoProvider, translationManagerProvider, workoutTypeInfoManagerProvider);
    }

  @Override
  public void injectMembers(BarbellCoupletListFragment instance) {
    // A null fragment fails at once instead of leaving its fields unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WorkoutOverviewFragment) instance).gson = gsonProvider.get();
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
    // This sets the subclass's own gson field, which is the one its code reads.
    instance.gson = gsonProvider.get();
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }

  /**
   * Each static inject method sets only its one field and does no null check on the instance.
   */
  public static void injectBarbellCoupletDao(BarbellCoupletListFragment instance, a_2<BarbellCoupletDao> barbellCoupletDaoProvider) {
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
  }

  public static void injectTranslationManager(BarbellCoupletListFragment instance, a_2<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectGson(BarbellCoupletListFragment instance, a_2<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectWorkoutTypeInfoManager(BarbellCoupletListFragment instance, a_2<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }
}
