/*
 * Writes a BarbellWorkoutListFragment's dependencies from four providers. injectMembers reads each
 * stored provider once per field and assigns the results. That includes a separate assignment to
 * the superclass gson field through a cast. The static inject methods instead take a provider
 * argument and set a single field. Provider values are read at injection time.
 */
package com.dranolio.gym.fragments.list;

import dagger.MembersInjector;

import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class BarbellWorkoutListFragment_MembersInjector implements MembersInjector<BarbellWorkoutListFragment> {
  /**
   * Stored provider references, queried again on every injectMembers call.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider;

  /**
   * Constructor and create take the same four providers in the same order: gson, DAO, translation
   * manager, info manager.
   */
  public BarbellWorkoutListFragment_MembersInjector(Provider<Gson> gsonProvider, Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider, Provider<TranslationManager> translationManagerProvider, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.barbellWorkoutDaoProvider = barbellWorkoutDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.workoutTypeInfoManagerProvider = workoutTypeInfoManagerProvider;
  }

  public static MembersInjector<BarbellWorkoutListFragment> create(Provider<Gson> gsonProvider, Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider, Provider<TranslationManager> translationManagerProvider, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
      return new BarbellWorkoutListFragment_MembersInjector(gsonProvider, barbellWorkoutDaoProvider, translationManagerProvider, workoutTypeInfoManagerProvider);
    }

  @Override
  public void injectMembers(BarbellWorkoutListFragment instance) {
    // A null fragment fails with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WorkoutOverviewFragment) instance).gson = gsonProvider.get();
    instance.barbellWorkoutDao = barbellWorkoutDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
    // This gson field is the subclass's own, hiding the WorkoutOverviewFragment field set through
    // the cast. Both get independent get() results.
    instance.gson = gsonProvider.get();
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }

  /**
   * Each static setter replaces a single field, calling the passed provider's get() once.
   */
  public static void injectBarbellWorkoutDao(BarbellWorkoutListFragment instance, Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider) {
    instance.barbellWorkoutDao = barbellWorkoutDaoProvider.get();
  }

  public static void injectTranslationManager(BarbellWorkoutListFragment instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectGson(BarbellWorkoutListFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectWorkoutTypeInfoManager(BarbellWorkoutListFragment instance, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }
}
