/*
 * Fills the thirteen protected fields of NetworkDatabaseConverter from javax.inject Providers. The
 * providers are captured once, through the constructor or create. injectMembers then calls get()
 * on each one for every instance it fills, so whether two converters share a DAO depends on how
 * each provider is scoped. Sharing the converter's package is what lets this class write those
 * protected fields directly.
 */
package com.dranolio.gym.network;

import dagger.MembersInjector;

import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.ChallengeVersionDao;
import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.db.ExerciseDao;
import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.db.RoundDao;
import com.dranolio.gym.db.SetSettingsDao;
import com.dranolio.gym.db.VariantDao;
import com.dranolio.gym.db.VersionDao;
import com.dranolio.gym.db.WarmUpCoolDownDao;
import com.dranolio.gym.db.WarmUpExerciseDao;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class NetworkDatabaseConverter_MembersInjector implements MembersInjector<NetworkDatabaseConverter> {
  /**
   * One provider per injected field, declared in the same order as the constructor parameters and
   * the assignments in injectMembers.
   */
  private final Provider<ExerciseDao> exerciseDaoProvider;

  private final Provider<BarbellCoupletDao> barbellCoupletDaoProvider;

  private final Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider;

  private final Provider<MachineWorkoutDao> machineWorkoutDaoProvider;

  private final Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider;

  private final Provider<RoundDao> roundDaoProvider;

  private final Provider<VersionDao> versionDaoProvider;

  private final Provider<ChallengeVersionDao> challengeVersionDaoProvider;

  private final Provider<SetSettingsDao> setSettingsDaoProvider;

  private final Provider<VariantDao> variantDaoProvider;

  private final Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider;

  private final Provider<WarmUpExerciseDao> warmUpExerciseDaoProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Every parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile instead of silently mixing up DAOs.
   */
  public NetworkDatabaseConverter_MembersInjector(Provider<ExerciseDao> exerciseDaoProvider, Provider<BarbellCoupletDao> barbellCoupletDaoProvider, Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider, Provider<MachineWorkoutDao> machineWorkoutDaoProvider, Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider, Provider<RoundDao> roundDaoProvider, Provider<VersionDao> versionDaoProvider, Provider<ChallengeVersionDao> challengeVersionDaoProvider, Provider<SetSettingsDao> setSettingsDaoProvider, Provider<VariantDao> variantDaoProvider, Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider, Provider<WarmUpExerciseDao> warmUpExerciseDaoProvider, Provider<Gson> gsonProvider) {
    this.exerciseDaoProvider = exerciseDaoProvider;
    this.barbellCoupletDaoProvider = barbellCoupletDaoProvider;
    this.barbellWorkoutDaoProvider = barbellWorkoutDaoProvider;
    this.machineWorkoutDaoProvider = machineWorkoutDaoProvider;
    this.exerciseChallengeDaoProvider = exerciseChallengeDaoProvider;
    this.roundDaoProvider = roundDaoProvider;
    this.versionDaoProvider = versionDaoProvider;
    this.challengeVersionDaoProvider = challengeVersionDaoProvider;
    this.setSettingsDaoProvider = setSettingsDaoProvider;
    this.variantDaoProvider = variantDaoProvider;
    this.warmUpCoolDownDaoProvider = warmUpCoolDownDaoProvider;
    this.warmUpExerciseDaoProvider = warmUpExerciseDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static entry point that does the same as the constructor and returns the injector under its
   * MembersInjector interface.
   */
  public static MembersInjector<NetworkDatabaseConverter> create(Provider<ExerciseDao> exerciseDaoProvider, Provider<BarbellCoupletDao> barbellCoupletDaoProvider, Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider, Provider<MachineWorkoutDao> machineWorkoutDaoProvider, Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider, Provider<RoundDao> roundDaoProvider, Provider<VersionDao> versionDaoProvider, Provider<ChallengeVersionDao> challengeVersionDaoProvider, Provider<SetSettingsDao> setSettingsDaoProvider, Provider<VariantDao> variantDaoProvider, Provider<WarmUpCoolDownDao> warmUpCoolDownDaoProvider, Provider<WarmUpExerciseDao> warmUpExerciseDaoProvider, Provider<Gson> gsonProvider) {
    return new NetworkDatabaseConverter_MembersInjector(exerciseDaoProvider, barbellCoupletDaoProvider, barbellWorkoutDaoProvider, machineWorkoutDaoProvider, exerciseChallengeDaoProvider, roundDaoProvider, versionDaoProvider, challengeVersionDaoProvider, setSettingsDaoProvider, variantDaoProvider, warmUpCoolDownDaoProvider, warmUpExerciseDaoProvider, gsonProvider);
  }

  @Override
  public void injectMembers(NetworkDatabaseConverter instance) {
    // Fails fast with a clear message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one at a time in declaration order; if a provider throws part-way, the
    // fields already assigned keep their values and the later ones stay null.
    instance.exerciseDao = exerciseDaoProvider.get();
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
    instance.barbellWorkoutDao = barbellWorkoutDaoProvider.get();
    instance.machineWorkoutDao = machineWorkoutDaoProvider.get();
    instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
    instance.roundDao = roundDaoProvider.get();
    instance.versionDao = versionDaoProvider.get();
    instance.challengeVersionDao = challengeVersionDaoProvider.get();
    instance.setSettingsDao = setSettingsDaoProvider.get();
    instance.variantDao = variantDaoProvider.get();
    instance.warmUpCoolDownDao = warmUpCoolDownDaoProvider.get();
    instance.warmUpExerciseDao = warmUpExerciseDaoProvider.get();
    // The Gson instance is what the converter uses to write weightLevels as JSON and to pass to
    // setMuscleFocusList.
    instance.gson = gsonProvider.get();
  }
}
