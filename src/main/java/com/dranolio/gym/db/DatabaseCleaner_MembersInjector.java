/*
 * Fills the DAO and session fields of a DatabaseCleaner from thirteen providers. The providers are
 * stored once by the constructor or create. injectMembers then calls get on each provider and
 * writes the result into the matching protected field, which it can reach because both classes
 * share a package. The static inject methods do the same for a single field. Whether two cleaners
 * receive the same DAO object depends on the providers, since get is called afresh on every
 * injection.
 */
package com.dranolio.gym.db;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseCleaner_MembersInjector implements MembersInjector<DatabaseCleaner> {
  /**
   * One provider per injected field of DatabaseCleaner, held for the life of this injector and
   * queried on each injection.
   */
  private final Provider<BarbellWorkoutDao> mBarbellWorkoutDaoProvider;
  private final Provider<ExerciseDao> mExerciseDaoProvider;
  private final Provider<RoundDao> mRoundDaoProvider;
  private final Provider<BarbellCoupletDao> mBarbellCoupletDaoProvider;
  private final Provider<MachineWorkoutDao> mMachineWorkoutDaoProvider;
  private final Provider<ExerciseChallengeDao> mExerciseChallengeDaoProvider;
  private final Provider<VersionDao> mVersionDaoProvider;
  private final Provider<VariantDao> variantDaoProvider;
  private final Provider<ChallengeVersionDao> challengeVersionDaoProvider;
  private final Provider<SetSettingsDao> setSettingsDaoProvider;
  private final Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider;
  private final Provider<WarmUpExerciseDao> warmUpExerciseDaoProvider;
  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers or a static inject
   * method runs, so building the injector creates no DAO.
   */
  public DatabaseCleaner_MembersInjector(Provider<BarbellWorkoutDao> mBarbellWorkoutDaoProvider, Provider<ExerciseDao> mExerciseDaoProvider, Provider<RoundDao> mRoundDaoProvider, Provider<BarbellCoupletDao> mBarbellCoupletDaoProvider, Provider<MachineWorkoutDao> mMachineWorkoutDaoProvider, Provider<ExerciseChallengeDao> mExerciseChallengeDaoProvider, Provider<VersionDao> mVersionDaoProvider, Provider<VariantDao> variantDaoProvider, Provider<ChallengeVersionDao> challengeVersionDaoProvider, Provider<SetSettingsDao> setSettingsDaoProvider, Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider, Provider<WarmUpExerciseDao> warmUpExerciseDaoProvider, Provider<DaoSession> daoSessionProvider) {
    this.mBarbellWorkoutDaoProvider = mBarbellWorkoutDaoProvider;
    this.mExerciseDaoProvider = mExerciseDaoProvider;
    this.mRoundDaoProvider = mRoundDaoProvider;
    this.mBarbellCoupletDaoProvider = mBarbellCoupletDaoProvider;
    this.mMachineWorkoutDaoProvider = mMachineWorkoutDaoProvider;
    this.mExerciseChallengeDaoProvider = mExerciseChallengeDaoProvider;
    this.mVersionDaoProvider = mVersionDaoProvider;
    this.variantDaoProvider = variantDaoProvider;
    this.challengeVersionDaoProvider = challengeVersionDaoProvider;
    this.setSettingsDaoProvider = setSettingsDaoProvider;
    this.warmUpCoolDownDaoProvider = warmUpCoolDownDaoProvider;
    this.warmUpExerciseDaoProvider = warmUpExerciseDaoProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public void injectMembers(DatabaseCleaner instance) {
    // A null target fails at once with a message, instead of a bare NullPointerException on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order; if a provider throws, the fields before it are
    // already set and the rest keep their previous values.
    instance.mBarbellWorkoutDao = mBarbellWorkoutDaoProvider.get();
    instance.mExerciseDao = mExerciseDaoProvider.get();
    instance.mRoundDao = mRoundDaoProvider.get();
    instance.mBarbellCoupletDao = mBarbellCoupletDaoProvider.get();
    instance.mMachineWorkoutDao = mMachineWorkoutDaoProvider.get();
    instance.mExerciseChallengeDao = mExerciseChallengeDaoProvider.get();
    instance.mVersionDao = mVersionDaoProvider.get();
    instance.variantDao = variantDaoProvider.get();
    instance.challengeVersionDao = challengeVersionDaoProvider.get();
    instance.setSettingsDao = setSettingsDaoProvider.get();
    instance.warmUpCoolDownDao = warmUpCoolDownDaoProvider.get();
    instance.warmUpExerciseDao = warmUpExerciseDaoProvider.get();
    instance.daoSession = daoSessionProvider.get();
  }

  /**
   * Static entry point that wraps the same thirteen providers unchanged, each argument going to
   * the same-named field.
   */
  public static MembersInjector<DatabaseCleaner> create(Provider<BarbellWorkoutDao> mBarbellWorkoutDaoProvider, Provider<ExerciseDao> mExerciseDaoProvider, Provider<RoundDao> mRoundDaoProvider, Provider<BarbellCoupletDao> mBarbellCoupletDaoProvider, Provider<MachineWorkoutDao> mMachineWorkoutDaoProvider, Provider<ExerciseChallengeDao> mExerciseChallengeDaoProvider, Provider<VersionDao> mVersionDaoProvider, Provider<VariantDao> variantDaoProvider, Provider<ChallengeVersionDao> challengeVersionDaoProvider, Provider<SetSettingsDao> setSettingsDaoProvider, Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider, Provider<WarmUpExerciseDao> warmUpExerciseDaoProvider, Provider<DaoSession> daoSessionProvider) {
    return new DatabaseCleaner_MembersInjector(mBarbellWorkoutDaoProvider, mExerciseDaoProvider, mRoundDaoProvider, mBarbellCoupletDaoProvider, mMachineWorkoutDaoProvider, mExerciseChallengeDaoProvider, mVersionDaoProvider, variantDaoProvider, challengeVersionDaoProvider, setSettingsDaoProvider, warmUpCoolDownDaoProvider, warmUpExerciseDaoProvider, daoSessionProvider);
  }

  /**
   * Sets only mBarbellWorkoutDao, calling get on the provider once; the other fields are left as
   * they are.
   */
  public static void injectMBarbellWorkoutDao(DatabaseCleaner instance, Provider<BarbellWorkoutDao> mBarbellWorkoutDaoProvider) {
    instance.mBarbellWorkoutDao = mBarbellWorkoutDaoProvider.get();
  }

  /**
   * Single-field variant for mExerciseDao, which the cleaner uses for exercises in every delete
   * path except warm-ups.
   */
  public static void injectMExerciseDao(DatabaseCleaner instance, Provider<ExerciseDao> mExerciseDaoProvider) {
    instance.mExerciseDao = mExerciseDaoProvider.get();
  }

  /**
   * Sets mRoundDao, needed by both the workout deletes and the warm-up/cool-down delete query.
   */
  public static void injectMRoundDao(DatabaseCleaner instance, Provider<RoundDao> mRoundDaoProvider) {
    instance.mRoundDao = mRoundDaoProvider.get();
  }

  /**
   * Sets mBarbellCoupletDao from a single get call.
   */
  public static void injectMBarbellCoupletDao(DatabaseCleaner instance, Provider<BarbellCoupletDao> mBarbellCoupletDaoProvider) {
    instance.mBarbellCoupletDao = mBarbellCoupletDaoProvider.get();
  }

  public static void injectMMachineWorkoutDao(DatabaseCleaner instance, Provider<MachineWorkoutDao> mMachineWorkoutDaoProvider) {
    instance.mMachineWorkoutDao = mMachineWorkoutDaoProvider.get();
  }

  public static void injectMExerciseChallengeDao(DatabaseCleaner instance, Provider<ExerciseChallengeDao> mExerciseChallengeDaoProvider) {
    instance.mExerciseChallengeDao = mExerciseChallengeDaoProvider.get();
  }

  /**
   * Sets mVersionDao, whose table deleteAllBarbellCouplets empties wholesale.
   */
  public static void injectMVersionDao(DatabaseCleaner instance, Provider<VersionDao> mVersionDaoProvider) {
    instance.mVersionDao = mVersionDaoProvider.get();
  }

  /**
   * Sets variantDao, used for the variants of barbell and machine workouts.
   */
  public static void injectVariantDao(DatabaseCleaner instance, Provider<VariantDao> variantDaoProvider) {
    instance.variantDao = variantDaoProvider.get();
  }

  /**
   * Sets challengeVersionDao, whose table is cleared when exercise challenges are deleted.
   */
  public static void injectChallengeVersionDao(DatabaseCleaner instance, Provider<ChallengeVersionDao> challengeVersionDaoProvider) {
    instance.challengeVersionDao = challengeVersionDaoProvider.get();
  }

  public static void injectSetSettingsDao(DatabaseCleaner instance, Provider<SetSettingsDao> setSettingsDaoProvider) {
    instance.setSettingsDao = setSettingsDaoProvider.get();
  }

  /**
   * Sets warmUpCoolDownDao, whose rows are removed before the linked rounds.
   */
  public static void injectWarmUpCoolDownDao(DatabaseCleaner instance, Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider) {
    instance.warmUpCoolDownDao = warmUpCoolDownDaoProvider.get();
  }

  public static void injectWarmUpExerciseDao(DatabaseCleaner instance, Provider<WarmUpExerciseDao> warmUpExerciseDaoProvider) {
    instance.warmUpExerciseDao = warmUpExerciseDaoProvider.get();
  }

  /**
   * Sets daoSession alone; no DAO field is touched.
   */
  public static void injectDaoSession(DatabaseCleaner instance, Provider<DaoSession> daoSessionProvider) {
    instance.daoSession = daoSessionProvider.get();
  }
}
