/*
 * Fills the dependency fields of a WeekOverviewFragment from eight javax.inject providers that the
 * injector keeps from construction. A caller builds the injector with create or the constructor,
 * then calls injectMembers once the fragment object exists. Each call asks the providers again, so
 * whether fragments share instances depends on how those providers are scoped. The static inject
 * methods each set one field, so other code can inject a single dependency without holding an
 * injector.
 */
package com.dranolio.gym.fragments.coach;

import dagger.MembersInjector;

import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class WeekOverviewFragment_MembersInjector implements MembersInjector<WeekOverviewFragment> {
  /**
   * Providers are stored instead of their values, so nothing is resolved until injectMembers or a
   * static helper runs.
   */
  private final Provider<CoachDownloader> coachDownloaderProvider;
  private final Provider<CoachWeekDao> coachWeekDaoProvider;
  private final Provider<CoachApi> coachApiProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<TranslationManager> translationManagerProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public WeekOverviewFragment_MembersInjector(
      Provider<CoachDownloader> coachDownloaderProvider,
      Provider<CoachWeekDao> coachWeekDaoProvider,
      Provider<CoachApi> coachApiProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.coachDownloaderProvider = coachDownloaderProvider;
    this.coachWeekDaoProvider = coachWeekDaoProvider;
    this.coachApiProvider = coachApiProvider;
    this.gsonProvider = gsonProvider;
    this.authManagerProvider = authManagerProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Returns the same object the constructor would build, typed as the MembersInjector interface;
   * the eight argument types all differ, so a swapped argument fails to compile.
   */
  public static MembersInjector<WeekOverviewFragment> create(
      Provider<CoachDownloader> coachDownloaderProvider,
      Provider<CoachWeekDao> coachWeekDaoProvider,
      Provider<CoachApi> coachApiProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new WeekOverviewFragment_MembersInjector(
        coachDownloaderProvider,
        coachWeekDaoProvider,
        coachApiProvider,
        gsonProvider,
        authManagerProvider,
        translationManagerProvider,
        gymUserManagerProvider,
        daoSessionProvider);
  }

  @Override
  public void injectMembers(WeekOverviewFragment instance) {
    // Fails with a descriptive message before any provider is touched, so no get() runs for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // coachDownloader receives the provider object itself, not an instance, so the fragment
    // decides when and how often to call get(); every other field is resolved eagerly below, in
    // the order listed.
    instance.coachDownloader = coachDownloaderProvider;
    // Every get() here runs again on each injectMembers call, so injecting the same fragment twice
    // replaces these fields with whatever the providers return the second time.
    instance.coachWeekDao = coachWeekDaoProvider.get();
    instance.coachApi = coachApiProvider.get();
    instance.gson = gsonProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.translationManager = translationManagerProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.daoSession = daoSessionProvider.get();
  }

  /**
   * Mirrors injectMembers by storing the provider rather than a resolved CoachDownloader.
   */
  public static void injectCoachDownloader(
      WeekOverviewFragment instance, Provider<CoachDownloader> coachDownloaderProvider) {
    instance.coachDownloader = coachDownloaderProvider;
  }

  /**
   * Each of these helpers calls get() once and overwrites the field; a null instance throws
   * NullPointerException at the field write, after get() has already run.
   */
  public static void injectCoachWeekDao(
      WeekOverviewFragment instance, Provider<CoachWeekDao> coachWeekDaoProvider) {
    instance.coachWeekDao = coachWeekDaoProvider.get();
  }

  public static void injectCoachApi(
      WeekOverviewFragment instance, Provider<CoachApi> coachApiProvider) {
    instance.coachApi = coachApiProvider.get();
  }

  public static void injectGson(WeekOverviewFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectAuthManager(
      WeekOverviewFragment instance, Provider<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }

  public static void injectTranslationManager(
      WeekOverviewFragment instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectGymUserManager(
      WeekOverviewFragment instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectDaoSession(
      WeekOverviewFragment instance, Provider<DaoSession> daoSessionProvider) {
    instance.daoSession = daoSessionProvider.get();
  }
}
