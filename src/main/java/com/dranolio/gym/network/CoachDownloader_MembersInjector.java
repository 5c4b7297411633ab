/*
 * Fills the sixteen injectable fields of a CoachDownloader from javax.inject providers, following
 * Dagger's MembersInjector contract. The providers are handed in once, through the constructor or
 * the static create factory, and kept in final fields. Each call to injectMembers asks every
 * provider for a value and writes it straight into the matching field of the given object. The
 * static inject methods do the same for one field at a time, with a provider passed in by the
 * caller. Nothing is cached here, so whether two injections share a DAO or a Gson depends only on
 * what each provider returns from get().
 */
package com.dranolio.gym.network;

import dagger.MembersInjector;

import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.CoachDayDao;
import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.db.WarmUpCoolDownDao;
import com.dranolio.gym.db.WorkoutHistoryItemDao;
import com.dranolio.gym.db.fixed.CoachDayTrainingDao;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Because it writes the target's fields directly, CoachDownloader must keep these fields
 * non-private and in this package; making one private, or moving either class to another package,
 * breaks these assignments at compile time.
 */
public final class CoachDownloader_MembersInjector implements MembersInjector<CoachDownloader> {
  /**
   * One provider per injected field, held for the injector's lifetime; get() is called only during
   * injection, never in the constructor, so creating the injector builds no DAO, API client or
   * Gson.
   */
  private final Provider<CoachWeekDao> coachWeekDaoProvider;
  private final Provider<CoachDayDao> coachDayDaoProvider;
  private final Provider<CoachDayTrainingDao> coachDayTrainingDaoProvider;
  private final Provider<CoachApi> coachApiProvider;
  private final Provider<BarbellCoupletDao> barbellCoupletDaoProvider;
  private final Provider<MachineWorkoutDao> machineWorkoutDaoProvider;
  private final Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider;
  private final Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider;
  private final Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider;
  private final Provider<TranslationManager> translationManagerProvider;
  private final Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<SaveWorkoutManager> saveWorkoutManagerProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * Parameter order must match create and its callers; the sixteen provider types are all
   * distinct, so passing them in a different order fails to compile rather than wiring the wrong
   * dependency.
   */
  public CoachDownloader_MembersInjector(
      Provider<CoachWeekDao> coachWeekDaoProvider,
      Provider<CoachDayDao> coachDayDaoProvider,
      Provider<CoachDayTrainingDao> coachDayTrainingDaoProvider,
      Provider<CoachApi> coachApiProvider,
      Provider<BarbellCoupletDao> barbellCoupletDaoProvider,
      Provider<MachineWorkoutDao> machineWorkoutDaoProvider,
      Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider,
      Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider,
      Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SaveWorkoutManager> saveWorkoutManagerProvider,
      Provider<Gson> gsonProvider) {
    this.coachWeekDaoProvider = coachWeekDaoProvider;
    this.coachDayDaoProvider = coachDayDaoProvider;
    this.coachDayTrainingDaoProvider = coachDayTrainingDaoProvider;
    this.coachApiProvider = coachApiProvider;
    this.barbellCoupletDaoProvider = barbellCoupletDaoProvider;
    this.machineWorkoutDaoProvider = machineWorkoutDaoProvider;
    this.barbellWorkoutDaoProvider = barbellWorkoutDaoProvider;
    this.exerciseChallengeDaoProvider = exerciseChallengeDaoProvider;
    this.warmUpCoolDownDaoProvider = warmUpCoolDownDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.workoutHistoryItemDaoProvider = workoutHistoryItemDaoProvider;
    this.authManagerProvider = authManagerProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.saveWorkoutManagerProvider = saveWorkoutManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It returns the injector as
   * MembersInjector, so callers depend only on that type.
   */
  public static MembersInjector<CoachDownloader> create(
      Provider<CoachWeekDao> coachWeekDaoProvider,
      Provider<CoachDayDao> coachDayDaoProvider,
      Provider<CoachDayTrainingDao> coachDayTrainingDaoProvider,
      Provider<CoachApi> coachApiProvider,
      Provider<BarbellCoupletDao> barbellCoupletDaoProvider,
      Provider<MachineWorkoutDao> machineWorkoutDaoProvider,
      Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider,
      Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider,
      Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SaveWorkoutManager> saveWorkoutManagerProvider,
      Provider<Gson> gsonProvider) {
    // Passes the arguments through unchanged; no provider is null-checked here, so a null provider
    // only shows up as a NullPointerException when injectMembers calls it.
    return new CoachDownloader_MembersInjector(coachWeekDaoProvider, coachDayDaoProvider, coachDayTrainingDaoProvider, coachApiProvider, barbellCoupletDaoProvider, machineWorkoutDaoProvider, barbellWorkoutDaoProvider, exerciseChallengeDaoProvider, warmUpCoolDownDaoProvider, translationManagerProvider, workoutHistoryItemDaoProvider, authManagerProvider, gymUserManagerProvider, daoSessionProvider, saveWorkoutManagerProvider, gsonProvider);
  }

  /**
   * Until this runs, the object's sixteen fields keep whatever values they had; calling it again
   * asks every provider afresh and overwrites all of them.
   */
  @Override
  public void injectMembers(CoachDownloader instance) {
    // Rejecting null up front means no provider is called for an object that could never receive
    // the value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declared order with one get() each; if a provider throws, the fields
    // set before it keep their new values and the rest keep their old ones, so the object is left
    // partly injected.
    instance.coachWeekDao = coachWeekDaoProvider.get();
    instance.coachDayDao = coachDayDaoProvider.get();
    instance.coachDayTrainingDao = coachDayTrainingDaoProvider.get();
    instance.coachApi = coachApiProvider.get();
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
    instance.machineWorkoutDao = machineWorkoutDaoProvider.get();
    instance.barbellWorkoutDao = barbellWorkoutDaoProvider.get();
    instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
    instance.warmUpCoolDownDao = warmUpCoolDownDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
    instance.workoutHistoryItemDao = workoutHistoryItemDaoProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.daoSession = daoSessionProvider.get();
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * These static helpers set a single field from the provider passed in, calling get() exactly
   * once; they need no injector instance and do no null check, so a null instance or provider
   * fails with NullPointerException.
   */
  public static void injectCoachWeekDao(
      CoachDownloader instance, Provider<CoachWeekDao> coachWeekDaoProvider) {
    instance.coachWeekDao = coachWeekDaoProvider.get();
  }

  public static void injectCoachDayDao(
      CoachDownloader instance, Provider<CoachDayDao> coachDayDaoProvider) {
    instance.coachDayDao = coachDayDaoProvider.get();
  }

  public static void injectCoachDayTrainingDao(
      CoachDownloader instance, Provider<CoachDayTrainingDao> coachDayTrainingDaoProvider) {
    instance.coachDayTrainingDao = coachDayTrainingDaoProvider.get();
  }

  /**
   * The value is whatever the given provider returns at call time, so calling this again later
   * replaces a client injected earlier.
   */
  public static void injectCoachApi(
      CoachDownloader instance, Provider<CoachApi> coachApiProvider) {
    instance.coachApi = coachApiProvider.get();
  }

  public static void injectBarbellCoupletDao(
      CoachDownloader instance, Provider<BarbellCoupletDao> barbellCoupletDaoProvider) {
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
  }

  public static void injectMachineWorkoutDao(
      CoachDownloader instance, Provider<MachineWorkoutDao> machineWorkoutDaoProvider) {
    instance.machineWorkoutDao = machineWorkoutDaoProvider.get();
  }

  public static void injectBarbellWorkoutDao(
      CoachDownloader instance, Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider) {
    instance.barbellWorkoutDao = barbellWorkoutDaoProvider.get();
  }

  public static void injectExerciseChallengeDao(
      CoachDownloader instance, Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider) {
    instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
  }

  public static void injectWarmUpCoolDownDao(
      CoachDownloader instance, Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider) {
    instance.warmUpCoolDownDao = warmUpCoolDownDaoProvider.get();
  }

  public static void injectTranslationManager(
      CoachDownloader instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectWorkoutHistoryItemDao(
      CoachDownloader instance, Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider) {
    instance.workoutHistoryItemDao = workoutHistoryItemDaoProvider.get();
  }

  public static void injectAuthManager(
      CoachDownloader instance, Provider<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }

  public static void injectGymUserManager(
      CoachDownloader instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectDaoSession(
      CoachDownloader instance, Provider<DaoSession> daoSessionProvider) {
    instance.daoSession = daoSessionProvider.get();
  }

  public static void injectSaveWorkoutManager(
      CoachDownloader instance, Provider<SaveWorkoutManager> saveWorkoutManagerProvider) {
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
  }

  /**
   * Replaces only the gson field; the other fields of the instance are left as they are.
   */
  public static void injectGson(
      CoachDownloader instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
