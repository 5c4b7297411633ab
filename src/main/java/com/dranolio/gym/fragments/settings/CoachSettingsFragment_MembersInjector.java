/*
 * Copies six dependencies from their providers into the matching fields of a
 * CoachSettingsFragment. injectMembers fills all six in one pass, and each static inject method
 * sets a single field. The fields are protected and this class is in the same package, which gives
 * it direct write access.
 */
package com.dranolio.gym.fragments.settings;

import dagger.MembersInjector;

import com.dranolio.gym.assessment.network.AssessmentManager;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class CoachSettingsFragment_MembersInjector implements
		MembersInjector<CoachSettingsFragment> {
  /**
   * One provider per injected field, kept for the injector's lifetime and asked again on every
   * injection.
   */
  private final Provider<UserObjectStore> objectStoreProvider;
  private final Provider<CoachApi> coachApiProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<CoachDownloader> coachDownloaderProvider;
  private final Provider<AssessmentManager> assessmentManagerProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;

  public CoachSettingsFragment_MembersInjector(Provider<UserObjectStore> objectStoreProvider, Provider<CoachApi> coachApiProvider, Provider<Gson> gsonProvider, Provider<CoachDownloader> coachDownloaderProvider, Provider<AssessmentManager> assessmentManagerProvider, Provider<GymUserManager> gymUserManagerProvider) {
    this.objectStoreProvider = objectStoreProvider;
    this.coachApiProvider = coachApiProvider;
    this.gsonProvider = gsonProvider;
    this.coachDownloaderProvider = coachDownloaderProvider;
    this.assessmentManagerProvider = assessmentManagerProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
  }

  /**
   * Static factory with the same arguments and order as the constructor.
   */
  public static MembersInjector<CoachSettingsFragment> create(Provider<UserObjectStore> objectStoreProvider, Provider<CoachApi> coachApiProvider, Provider<Gson> gsonProvider, Provider<CoachDownloader> coachDownloaderProvider, Provider<AssessmentManager> assessmentManagerProvider, Provider<GymUserManager> gymUserManagerProvider) {
    return new CoachSettingsFragment_MembersInjector(objectStoreProvider, coachApiProvider, gsonProvider, coachDownloaderProvider, assessmentManagerProvider, gymUserManagerProvider);
  }

  @Override
  public void injectMembers(CoachSettingsFragment instance) {
    // A null target fails at once with a NullPointerException that has a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called per injection. Whether it returns a shared or a new instance depends on
    // how the provider is bound.
    instance.objectStore = this.objectStoreProvider.get();
    instance.coachApi = this.coachApiProvider.get();
    instance.gson = this.gsonProvider.get();
    instance.coachDownloader = this.coachDownloaderProvider.get();
    instance.assessmentManager = this.assessmentManagerProvider.get();
    instance.gymUserManager = this.gymUserManagerProvider.get();
  }

  /**
   * Each single-field helper calls get() on the given provider and writes only that one field,
   * leaving the others as they are.
   */
  public static void injectObjectStore(CoachSettingsFragment instance, Provider<UserObjectStore> objectStoreProvider) {
    instance.objectStore = objectStoreProvider.get();
  }

  public static void injectCoachApi(CoachSettingsFragment instance, Provider<CoachApi> coachApiProvider) {
    instance.coachApi = coachApiProvider.get();
  }

  public static void injectGson(CoachSettingsFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectCoachDownloader(CoachSettingsFragment instance, Provider<CoachDownloader> coachDownloaderProvider) {
    instance.coachDownloader = coachDownloaderProvider.get();
  }

  public static void injectAssessmentManager(CoachSettingsFragment instance, Provider<AssessmentManager> assessmentManagerProvider) {
    instance.assessmentManager = assessmentManagerProvider.get();
  }

  public static void injectGymUserManager(CoachSettingsFragment instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }
}
