/*
 * Deletes every stored item of one workout kind, together with rows hanging off it, chosen by the
 * entity class passed to deleteAll. The DAO fields are filled from outside before any method is
 * called. Four of the five per-kind methods first load all parents and gather their children into
 * sets. They remove those children through deleteIfNotEmpty and only then clear the parent table.
 */
package com.dranolio.gym.db;

import de.greenrobot.dao.AbstractDao;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DatabaseCleaner {

    protected BarbellWorkoutDao mBarbellWorkoutDao;

    protected ExerciseDao mExerciseDao;

    protected RoundDao mRoundDao;

    protected BarbellCoupletDao mBarbellCoupletDao;

    protected MachineWorkoutDao mMachineWorkoutDao;

    protected ExerciseChallengeDao mExerciseChallengeDao;

    protected VersionDao mVersionDao;

    protected VariantDao variantDao;

    protected ChallengeVersionDao challengeVersionDao;

    protected SetSettingsDao setSettingsDao;

    protected WarmUpCoolDownDao warmUpCoolDownDao;

    protected WarmUpExerciseDao warmUpExerciseDao;

    protected DaoSession daoSession;

    /**
     * Exercises are reached only through rounds, so they must be gathered while the rounds are
     * still loaded; children go before the workouts, in the order exercises, then rounds, then
     * variants.
     */
    protected void deleteAllBarbellWorkouts() {
        Set<Round> rounds = new HashSet<>();
        Set<Exercise> exercises = new HashSet<>();
        Set<Variant> variants = new HashSet<>();
        List<BarbellWorkout> barbellWorkouts = mBarbellWorkoutDao.loadAll();
        for (BarbellWorkout barbellWorkout : barbellWorkouts) {
            rounds.addAll(barbellWorkout.getRoundList());
            for (Round round : barbellWorkout.getRoundList()) {
                exercises.addAll(round.getExerciseList());
            }
            variants.addAll(barbellWorkout.getVariantList());
        }

        deleteIfNotEmpty(exercises, mExerciseDao);
        deleteIfNotEmpty(rounds, mRoundDao);
        deleteIfNotEmpty(variants, variantDao);

        mBarbellWorkoutDao.deleteAll();
    }

    protected void deleteAllMachineWorkouts() {
        Set<Round> rounds = new HashSet<>();
        Set<Exercise> exercises = new HashSet<>();
        Set<Variant> variants = new HashSet<>();
        List<MachineWorkout> machineWorkouts = mMachineWorkoutDao.loadAll();
        for (MachineWorkout machineWorkout : machineWorkouts) {
            rounds.addAll(machineWorkout.getRoundList());
            variants.addAll(machineWorkout.getVariantList());
            for (Round round : machineWorkout.getRoundList()) {
                exercises.addAll(round.getExerciseList());
            }
        }

        deleteIfNotEmpty(exercises, mExerciseDao);
        deleteIfNotEmpty(rounds, mRoundDao);
        deleteIfNotEmpty(variants, variantDao);
        mMachineWorkoutDao.deleteAll();
    }

    protected void deleteAllBarbellCouplets() {
        Set<Exercise> exercises = new HashSet<>();
        List<BarbellCouplet> barbellCouplets = mBarbellCoupletDao.loadAll();
        for (BarbellCouplet barbellCouplet : barbellCouplets) {
            exercises.addAll(barbellCouplet.getExerciseList());
        }

        deleteIfNotEmpty(exercises, mExerciseDao);

        // Clears every SetSettings and Version row, not only the rows tied to couplets.
        setSettingsDao.deleteAll();
        mVersionDao.deleteAll();
        mBarbellCoupletDao.deleteAll();
    }

    /**
     * Drops a null entry, which a to-one getter such as getExercise can contribute, and skips the
     * call on an empty set so no empty delete transaction runs; otherwise deleteInTx removes the
     * whole set in one transaction.
     */
    private <T> void deleteIfNotEmpty(Set<T> set, AbstractDao<T, ?> dao) {
        //Just in case
        set.remove(null);
        if (!set.isEmpty()) {
            dao.deleteInTx(set);
        }
    }

    /**
     * Matches the exact class with equals, so a subclass is not accepted; any class other than the
     * five listed throws IllegalArgumentException before anything is deleted.
     */
    public void deleteAll(Class aClass) {
        if (aClass.equals(BarbellWorkout.class)) {
            deleteAllBarbellWorkouts();
        } else if (aClass.equals(BarbellCouplet.class)) {
            deleteAllBarbellCouplets();
        } else if (aClass.equals(MachineWorkout.class)) {
            deleteAllMachineWorkouts();
        } else if (aClass.equals(ExerciseChallenge.class)) {
            deleteAllExerciseChallenges();
        } else if (aClass.equals(WarmUpCoolDown.class)) {
            deleteAllWarmUpCoolDown();
        } else {
            throw new IllegalArgumentException("Unsupported class given");
        }
    }

    private void deleteAllExerciseChallenges() {
        Set<Exercise> exercises = new HashSet<>();
        List<ExerciseChallenge> challenges = mExerciseChallengeDao.loadAll();
        for (ExerciseChallenge exerciseChallenge : challenges) {
            // Each challenge contributes at most one exercise, and repeats that compare equal
            // collapse in the set.
            exercises.add(exerciseChallenge.getExercise());
        }

        deleteIfNotEmpty(exercises, mExerciseDao);

        challengeVersionDao.deleteAll();
        mExerciseChallengeDao.deleteAll();
    }

    private void deleteAllWarmUpCoolDown() {
        warmUpCoolDownDao.deleteAll();
        warmUpExerciseDao.deleteAll();
        // Deletes, directly in the database, every round whose warm-up/cool-down link is set;
        // cached Round objects stay in the identity scope rather than being detached.
        mRoundDao.queryBuilder().where(RoundDao.Properties.WarmUpCooldownFK.isNotNull()).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
