/*
 * Dagger members injector that fills the five injected fields of DayOverviewFragment from the
 * providers it holds. injectMembers calls get() on each provider once per injection, in field
 * order, so each provider's scoping decides whether instances are shared between fragments. The
 * static inject methods each set a single field from a given provider, for callers that inject
 * fields one at a time.
 */
package com.dranolio.gym.fragments.coach;

import dagger.MembersInjector;

import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class DayOverviewFragment_MembersInjector
    implements MembersInjector<DayOverviewFragment> {
  private final Provider<TranslationManager> translationManagerProvider;
  private final Provider<CoachWeekDao> coachWeekDaoProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<CoachDownloader> coachDownloaderProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;

  public DayOverviewFragment_MembersInjector(
      Provider<TranslationManager> translationManagerProvider,
      Provider<CoachWeekDao> coachWeekDaoProvider,
      Provider<Gson> gsonProvider,
      Provider<CoachDownloader> coachDownloaderProvider,
      Provider<GymUserManager> gymUserManagerProvider) {
    this.translationManagerProvider = translationManagerProvider;
    this.coachWeekDaoProvider = coachWeekDaoProvider;
    this.gsonProvider = gsonProvider;
    this.coachDownloaderProvider = coachDownloaderProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
  }

  /**
   * Equivalent to the constructor. The providers are stored and not called until injection.
   */
  public static MembersInjector<DayOverviewFragment> create(
      Provider<TranslationManager> translationManagerProvider,
      Provider<CoachWeekDao> coachWeekDaoProvider,
      Provider<Gson> gsonProvider,
      Provider<CoachDownloader> coachDownloaderProvider,
      Provider<GymUserManager> gymUserManagerProvider) {
    return new DayOverviewFragment_MembersInjector(
        translationManagerProvider, coachWeekDaoProvider, gsonProvider, coachDownloaderProvider, gymUserManagerProvider);
  }

  @Override
  public void injectMembers(DayOverviewFragment instance) {
    // A null target throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the fields directly, which compiles because they are protected and this class is in
    // the same package.
    instance.translationManager = translationManagerProvider.get();
    instance.coachWeekDao = coachWeekDaoProvider.get();
    instance.gson = gsonProvider.get();
    instance.coachDownloader = coachDownloaderProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  /**
   * Sets one field from the given provider without a null check, so a null instance throws
   * NullPointerException.
   */
  public static void injectTranslationManager(DayOverviewFragment instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectCoachWeekDao(DayOverviewFragment instance, Provider<CoachWeekDao> coachWeekDaoProvider) {
    instance.coachWeekDao = coachWeekDaoProvider.get();
  }

  public static void injectGson(DayOverviewFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectCoachDownloader(DayOverviewFragment instance, Provider<CoachDownloader> coachDownloaderProvider) {
    instance.coachDownloader = coachDownloaderProvider.get();
  }

  public static void injectGymUserManager(DayOverviewFragment instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }
}
