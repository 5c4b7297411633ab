/*
 * Turns downloaded workout objects into database rows through the injected DAOs. create picks a
 * private builder by the item's runtime type. Each builder inserts the top-level row, then walks
 * the nested lists, reading each inserted row's getId() as the foreign key of its children, so
 * every insert has to come before any getId() that follows it. createExercise is shared by three
 * builders and fills only the fields common to every exercise; the caller adds the role-specific
 * fields and the foreign key, then inserts. itemsExistInDb answers per local type with a row
 * count. The fields are null until NetworkDatabaseConverter_MembersInjector assigns them, so the
 * converter only works once injection has run.
 */
package com.dranolio.gym.network;

import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.ChallengeVersion;
import com.dranolio.gym.db.ChallengeVersionDao;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.db.ExerciseDao;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.db.RoundDao;
import com.dranolio.gym.db.SetSettings;
import com.dranolio.gym.db.SetSettingsDao;
import com.dranolio.gym.db.Variant;
import com.dranolio.gym.db.VariantDao;
import com.dranolio.gym.db.Version;
import com.dranolio.gym.db.VersionDao;
import com.dranolio.gym.db.WarmUpCoolDown;
import com.dranolio.gym.db.WarmUpCoolDownDao;
import com.dranolio.gym.db.WarmUpExercise;
import com.dranolio.gym.db.WarmUpExerciseDao;
import com.dranolio.gym.network.services.coach.NetworkCooldown;
import com.dranolio.gym.network.services.workouts.NetworkBarbellCouplet;
import com.dranolio.gym.network.services.workouts.NetworkBarbellWorkout;
import com.dranolio.gym.network.services.workouts.NetworkExercise;
import com.dranolio.gym.network.services.workouts.NetworkExerciseChallenge;
import com.dranolio.gym.network.services.workouts.NetworkMachineWorkout;
import com.dranolio.gym.network.services.workouts.NetworkVariant;
import com.dranolio.gym.network.services.workouts.NetworkVersion;
import com.dranolio.gym.network.services.workouts.NetworkWorkout;
import com.google.gson.Gson;

/**
 * Stores downloaded workouts, with all their children, as database rows. Parents are inserted
 * first so their generated ids can serve as the children's foreign keys.
 */
class NetworkDatabaseConverter {

    /**
     * The DAO and Gson fields are protected and non-final so the generated members injector in
     * this package can assign them after the no-argument constructor has run.
     */
    protected ExerciseDao exerciseDao;
    protected BarbellCoupletDao barbellCoupletDao;
    protected BarbellWorkoutDao barbellWorkoutDao;
    protected MachineWorkoutDao machineWorkoutDao;
    protected ExerciseChallengeDao exerciseChallengeDao;
    protected RoundDao roundDao;
    protected VersionDao versionDao;
    protected ChallengeVersionDao challengeVersionDao;
    protected SetSettingsDao setSettingsDao;
    protected VariantDao variantDao;
    protected WarmUpCoolDownDao warmUpCoolDownDao;
    protected WarmUpExerciseDao warmUpExerciseDao;
    /**
     * Stores weightLevels as a JSON string in a single column and is handed to setMuscleFocusList
     * for the muscle focus list.
     */
    protected Gson gson;

    /**
     * Handles the same five classes as DatabaseCleaner.deleteAll.
     */
    public boolean itemsExistInDb(Class localType) {
        // Matching uses equals, so a subclass of one of these types is not matched and throws. The
        // result is true when the matching table has at least one row: a count of 1 gives true, 0
        // gives false.
        if (localType.equals(BarbellWorkout.class)) {
            return barbellWorkoutDao.count() > 0;
        } else if (localType.equals(BarbellCouplet.class)) {
            return barbellCoupletDao.count() > 0;
        } else if (localType.equals(MachineWorkout.class)) {
            return machineWorkoutDao.count() > 0;
        } else if (localType.equals(ExerciseChallenge.class)) {
            return exerciseChallengeDao.count() > 0;
        } else if (localType.equals(WarmUpCoolDown.class)) {
            return warmUpCoolDownDao.count() > 0;
        } else {
            // Any other class fails here instead of returning false; a null localType already
            // throws a NullPointerException at the first equals call.
            throw new IllegalArgumentException("Unsupported class given");
        }
    }

    /**
     * The first instanceof branch that matches wins, so if one of these network types extended
     * another, the order of the branches would decide which builder runs.
     */
    public void create(NetworkWorkout item) {
        if (item instanceof NetworkBarbellCouplet) {
            createBarbellCouplet((NetworkBarbellCouplet) item);
        } else if (item instanceof NetworkBarbellWorkout) {
            createBarbellWorkout((NetworkBarbellWorkout) item);
        } else if (item instanceof NetworkMachineWorkout) {
            createMachineWorkout((NetworkMachineWorkout) item);
        } else if (item instanceof NetworkExerciseChallenge) {
            createExerciseChallenge((NetworkExerciseChallenge) item);
        } else if (item instanceof NetworkCooldown) {
            createWarmUpCoolDown((NetworkCooldown) item);
        } else {
            // Also reached for a null item, since instanceof is false for null.
            throw new IllegalArgumentException("Unsupported class given");
        }
    }

    private void createBarbellCouplet(NetworkBarbellCouplet item) {
        // The id is passed as null so insert can assign one; the muscle focus is set afterwards
        // through a setter rather than through the constructor.
        BarbellCouplet barbellCouplet = new BarbellCouplet(null, item.nameHref, item.href, item.handle,
                item.completedWorkoutHref, item.payment_required, item.data.workSets, item.data.timecapRegularSet,
                item.data.timecapLastSet, item.bodyFocus, null);
        // Set before the insert so the muscle focus is written with the row.
        barbellCouplet.setMuscleFocusList(gson, item.data.muscleFocus);
        barbellCoupletDao.insert(barbellCouplet);

        // Couplet exercises hang directly off the couplet through barbellCoupletFk, not off a
        // round. Unlike warmUpSets below, this list is not null-checked, so a missing exercises
        // list throws.
        for (NetworkExercise networkExercise : item.data.exercises) {
            Exercise exercise = createExercise(networkExercise);
            exercise.setBarbellCoupletFk(barbellCouplet.getId());
            exerciseDao.insert(exercise);
        }

        // Each version points at the couplet's id, and its warm-up sets point at the version's id,
        // so the version must be inserted before the inner loop reads version.getId().
        for (NetworkVersion networkVersion : item.data.versions) {
            Version version = new Version(null, networkVersion.repetitions, networkVersion.pointFactor,
                    networkVersion.percentOfOneRm, barbellCouplet.getId());
            versionDao.insert(version);

            // warmUpSets may be absent: null skips the loop and an empty list inserts nothing.
            if (networkVersion.warmUpSets != null) {
                for (NetworkVersion.NetworkSetSettings warmUpSet : networkVersion.warmUpSets) {
                    setSettingsDao.insert(new SetSettings(null, warmUpSet.repetitions, warmUpSet.percentOfOneRm,
                            version.getId()));
                }
            }
        }
    }

    private void createBarbellWorkout(NetworkBarbellWorkout item) {
        // weightLevels is kept as one JSON string column instead of child rows.
        BarbellWorkout barbellWorkout = new BarbellWorkout(null, item.nameHref, item.href, item.handle,
                item.completedWorkoutHref, item.payment_required, gson.toJson(item.data.weightLevels), item.bodyFocus);
        barbellWorkoutDao.insert(barbellWorkout);

        for (NetworkBarbellWorkout.Round networkRound : item.data.rounds) {
            // Round has three nullable parent keys, and each builder fills exactly one of them:
            // the barbell workout id goes in the fourth argument, the machine workout id in the
            // fifth, and the warm-up/cool-down id in the sixth.
            Round round = new Round(null, networkRound.restingTime, networkRound.repetitions, barbellWorkout.getId(),
                    null, null);
            roundDao.insert(round);

            for (NetworkBarbellWorkout.NetworkExerciseWrapper wrapper : networkRound.exercises) {
                // Repetitions and resting time belong to the round entry, so they come from the
                // wrapper rather than from the shared exercise data.
                Exercise exercise = createExercise(wrapper.exercise);
                exercise.setReps(wrapper.repetitions);
                exercise.setRestingTime(wrapper.restingTime);
                exercise.setRoundFk(round.getId());
                exerciseDao.insert(exercise);
            }
        }

        // Variants attach to the workout itself, not to a round; the fourth argument holds a
        // barbell workout id and the fifth a machine workout id.
        for (NetworkVariant networkVariant : item.data.variants) {
            variantDao.insert(new Variant(null, networkVariant.repetitions, networkVariant.idealTime,
                    barbellWorkout.getId(), null));
        }
    }

    private void createMachineWorkout(NetworkMachineWorkout item) {
        MachineWorkout machineWorkout = new MachineWorkout(null, item.nameHref, item.href, item.handle,
                item.completedWorkoutHref, item.payment_required, item.data.pointFactor, item.data.machineType,
                item.bodyFocus);
        machineWorkoutDao.insert(machineWorkout);

        for (NetworkMachineWorkout.Round networkRound : item.data.rounds) {
            // Machine rounds fill only the fifth argument, leaving the barbell and warm-up keys
            // null.
            Round round = new Round(null, networkRound.restingTime, networkRound.repetitions, null,
                    machineWorkout.getId(), null);
            roundDao.insert(round);

            for (NetworkMachineWorkout.NetworkMachineWorkoutExerciseWrapper wrapper : networkRound.exercises) {
                Exercise exercise = createExercise(wrapper.exercise);
                // The volume is a number of repetitions or a distance, as its unit says
                if (wrapper.volumeUnit == NetworkMachineWorkout.VolumeUnit.DISTANCE) {
                    exercise.setDistance(wrapper.volume);
                } else {
                    // Any other unit, including a null one, lands here: a volume of 12 with a
                    // non-DISTANCE unit is stored as 12 reps and leaves the distance unset.
                    exercise.setReps(wrapper.volume);
                }
                exercise.setIdealTime(wrapper.idealTime);
                exercise.setEfficiencyFactor(wrapper.efficiencyFactor);
                exercise.setRestingTime(wrapper.restingTime);
                // The machine handle is stored per exercise, so exercises in one round can use
                // different machines.
                exercise.setMachineHandle(wrapper.handle);
                exercise.setRoundFk(round.getId());
                exerciseDao.insert(exercise);
            }
        }

        // Same variant shape as for barbell workouts, but with the machine workout id in the fifth
        // argument.
        for (NetworkVariant networkVariant : item.data.variants) {
            variantDao.insert(new Variant(null, networkVariant.repetitions, networkVariant.idealTime, null,
                    machineWorkout.getId()));
        }
    }

    private void createExerciseChallenge(NetworkExerciseChallenge item) {
        // The direction of the link is reversed here: the challenge row holds the exercise id (its
        // last constructor argument), so the exercise is inserted first and gets no foreign key of
        // its own.
        Exercise exercise = createExercise(item.data.exercise);
        exerciseDao.insert(exercise);

        ExerciseChallenge exerciseChallenge = new ExerciseChallenge(null, item.nameHref, item.handle, item.href,
                item.completedWorkoutHref, item.payment_required, gson.toJson(item.data.weightLevels), null,
                item.bodyFocus, exercise.getId());
        exerciseChallenge.setMuscleFocusList(gson, item.data.muscleFocus);
        exerciseChallengeDao.insert(exerciseChallenge);

        // Challenge versions store a volume and a percent of one-rep max, and point at the
        // challenge's id.
        for (NetworkExerciseChallenge.Version networkVersion : item.data.versions) {
            challengeVersionDao.insert(new ChallengeVersion(null, networkVersion.volume, networkVersion.percentOfOneRm,
                    exerciseChallenge.getId()));
        }
    }

    private void createWarmUpCoolDown(NetworkCooldown item) {
        // Keyed by the type's dbKey: WarmUpCoolDownFragment loads the row by it.
        WarmUpCoolDown warmUpCoolDown = new WarmUpCoolDown(item.name.dbKey, item.nameHref, item.href, item.handle,
                item.completedWorkoutHref);
        warmUpCoolDownDao.insert(warmUpCoolDown);

        for (NetworkCooldown.Round networkRound : item.data.rounds) {
            // Warm-up rounds may come without a resting time, and valueOrZero stores 0 for it;
            // repetitions are passed unchanged.
            Round round = new Round(null, valueOrZero(networkRound.restingTime), networkRound.repetitions, null, null,
                    warmUpCoolDown.getId());
            roundDao.insert(round);

            for (NetworkCooldown.NetworkExerciseWrapper wrapper : networkRound.exercises) {
                // Warm-up exercises go to their own table rather than Exercise. Each row copies
                // the nested exercise's fields plus the wrapper's repetitions and resting time (0
                // when null), keyed to the round.
                WarmUpExercise warmUpExercise = new WarmUpExercise(null, wrapper.exercise.nameHref,
                        wrapper.exercise.eachSide, wrapper.exercise.repsAndDuration, wrapper.exercise.videoUrl,
                        wrapper.exercise.photoUrl, wrapper.exercise.hiResPhotoUrl, wrapper.repetitions,
                        valueOrZero(wrapper.restingTime), round.getId());
                warmUpExerciseDao.insert(warmUpExercise);
            }
        }
    }

    /**
     * Builds an Exercise that is not yet saved and has no foreign key. Each caller must set any
     * role-specific values and its own key, then insert it.
     */
    private Exercise createExercise(NetworkExercise networkExercise) {
        Exercise exercise = new Exercise();
        exercise.setNameUrl(networkExercise.nameHref);
        exercise.setVideoUrl(networkExercise.videoUrl);
        exercise.setPhotoUrl(networkExercise.photoUrl);
        exercise.setHiResPhotoUrl(networkExercise.hiResPhotoUrl);
        exercise.setInstructionHref(networkExercise.instructionHref);
        exercise.setPoints(networkExercise.points);
        exercise.setManuallyAdjustable(networkExercise.isManuallyAdjustable);
        exercise.setNeedsBarbellWeight(networkExercise.barbell);
        exercise.setNeedsPlateWeights(networkExercise.plateWeights);
        exercise.setNeedsWeightBelt(networkExercise.weightBelt);
        exercise.setNeedsPullUpBar(networkExercise.pullUpBar);
        exercise.setNeedsDipBar(networkExercise.dipBar);
        exercise.setNeedsRack(networkExercise.rack);
        exercise.setNeedsBench(networkExercise.bench);
        exercise.setNeedsMat(networkExercise.mat);
        return exercise;
    }

    /**
     * Turns a missing Integer into 0, e.g. null gives 0 and 30 gives 30, so a null value is never
     * unboxed.
     */
    private static int valueOrZero(Integer value) {
        return value != null ? value : 0;
    }
}
