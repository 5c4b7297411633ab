/*
 * Fills a BarbellCoupletListFragment's injected fields from four providers. The instance form
 * keeps the providers passed to the constructor or create. In injectMembers it pulls a value from
 * each provider and writes it into the fragment's protected fields, plus the superclass gson
 * field. The static inject methods each set one field from a provider passed in per call. Values
 * are fetched when injection happens, not when the injector is built.
 */
package com.dranolio.gym.fragments.list;

import dagger.MembersInjector;

import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class BarbellCoupletListFragment_MembersInjector implements MembersInjector<BarbellCoupletListFragment> {
  /**
   * Providers are kept and queried on every injection, so the injected objects are whatever each
   * get() returns at that moment.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<BarbellCoupletDao> barbellCoupletDaoProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider;

  public BarbellCoupletListFragment_MembersInjector(Provider<Gson> gsonProvider, Provider<BarbellCoupletDao> barbellCoupletDaoProvider, Provider<TranslationManager> translationManagerProvider, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.barbellCoupletDaoProvider = barbellCoupletDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.workoutTypeInfoManagerProvider = workoutTypeInfoManagerProvider;
  }

  /**
   * Static factory equal to calling the constructor; the providers are stored without null checks.
   */
  public static MembersInjector<BarbellCoupletListFragment> create(Provider<Gson> gsonProvider, Provider<BarbellCoupletDao> barbellCoupletDaoProvider, Provider<TranslationManager> translationManagerProvider, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
      return new BarbellCoupletListFragment_MembersInjector(gsonProvider, barbellCoupletDaoProvider, translationManagerProvider, workoutTypeInfoManagerProvider);
    }

  @Override
  public void injectMembers(BarbellCoupletListFragment instance) {
    // A null fragment fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WorkoutOverviewFragment) instance).gson = gsonProvider.get();
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
    // Sets the subclass's own gson field, which hides the WorkoutOverviewFragment field assigned
    // through the cast above. Each field gets its own gsonProvider.get() call.
    instance.gson = gsonProvider.get();
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }

  /**
   * Static single-field setters set one field without running injectMembers; each calls get()
   * once.
   */
  public static void injectBarbellCoupletDao(BarbellCoupletListFragment instance, Provider<BarbellCoupletDao> barbellCoupletDaoProvider) {
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
  }

  public static void injectTranslationManager(BarbellCoupletListFragment instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectGson(BarbellCoupletListFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectWorkoutTypeInfoManager(BarbellCoupletListFragment instance, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }
}
