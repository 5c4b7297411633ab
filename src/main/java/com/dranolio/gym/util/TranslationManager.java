/*
 * Fills in display text for workout entities by looking up translations in the database. Each
 * entity carries a URL whose part after the first '#' is the lookup key. getTranslationForUrl
 * turns that URL into a key, runs one prepared query, and the result is written back through the
 * entity's setResolved setters. The Deep variants walk down to the contained exercises: CoachDay
 * dispatches to its training elements, and workouts walk their rounds. Barbell and machine
 * workouts share a per-call map so each distinct URL reaches the database once.
 */
package com.dranolio.gym.util;

import de.greenrobot.dao.query.Query;

import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.CoachDay;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.db.Translation;
import com.dranolio.gym.db.TranslationDao;
import com.dranolio.gym.db.WarmUpCoolDown;
import com.dranolio.gym.db.WarmUpExercise;
import com.dranolio.gym.db.WorkoutHistoryItem;
import com.dranolio.gym.db.fixed.CoachDayTraining;

import java.util.HashMap;
import java.util.Map;

public class TranslationManager {

    /**
     * Prepared once and reused; its single parameter is replaced by the key before every run, so
     * the value given at build time is never used for a lookup.
     */
    private final Query<Translation> findTranslationQuery;

    public TranslationManager(TranslationDao translationDao) {
        findTranslationQuery = translationDao.queryBuilder()
                .where(TranslationDao.Properties.Key.eq(""))
                .build();
    }

    public void resolveTranslation(BarbellCouplet barbellCouplet) {
        barbellCouplet.setResolvedName(getTranslationForUrl(barbellCouplet.getNameUrl()));
    }

    /**
     * Unlike the workout variants, no cache is shared here, so every exercise costs two queries
     * even when its URLs repeat.
     */
    public void resolveTranslationDeep(BarbellCouplet barbellCouplet) {
        resolveTranslation(barbellCouplet);
        for (Exercise exercise : barbellCouplet.getExerciseList()) {
            resolveNameTranslation(exercise);
            resolveInstructionTranslation(exercise);
        }
    }

    /**
     * Returns the translation as well as storing it, so the caching overload can remember it under
     * the exercise's name URL.
     */
    public String resolveNameTranslation(Exercise exercise) {
        String translation = getTranslationForUrl(exercise.getNameUrl());
        exercise.setResolvedName(translation);
        return translation;
    }

    private String resolveInstructionTranslation(Exercise exercise) {
        String translation = getTranslationForUrl(exercise.getInstructionHref());
        exercise.setResolvedInstructions(translation);
        return translation;
    }

    /**
     * A missing key gives an empty string rather than null. forCurrentThread is needed because a
     * greenDAO query object belongs to the thread that built it; each thread gets its own copy
     * before the parameter is set.
     */
    protected String getTranslationForUrl(String url) {
        String key = createKeyFromUrl(url);
        Query<Translation> query = findTranslationQuery.forCurrentThread();
        query.setParameter(0, key);
        Translation unique = query.unique();
        return unique != null ? unique.getTranslation() : "";
    }

    protected String createKeyFromUrl(String url) {
        return url.split("#")[1];
    }

    public void resolveTranslation(MachineWorkout machineWorkout) {
        machineWorkout.setResolvedName(getTranslationForUrl(machineWorkout.getNameUrl()));
    }

    public void resolveTranslation(BarbellWorkout barbellWorkout) {
        barbellWorkout.setResolvedName(getTranslationForUrl(barbellWorkout.getNameUrl()));
    }

    public void resolveTranslationDeep(BarbellWorkout barbellWorkout) {
        resolveTranslation(barbellWorkout);

        // The URL-to-translation map lives only for this call; three rounds of the same two
        // exercises have 4 distinct URLs, so 4 queries run instead of 12.
        final Map<String, String> resolvedTranslations = new HashMap<>();
        for (int i = 0; i < barbellWorkout.getRoundList().size(); i++) {
            Round round = barbellWorkout.getRoundList().get(i);
            for (int j = 0; j < round.getExerciseList().size(); j++) {
                Exercise e = round.getExerciseList().get(j);
                resolveTranslation(e, resolvedTranslations);
            }
        }
    }

    /**
     * Name and instruction URLs share one map. A hit reuses the stored text; a miss queries and
     * stores the result, so the map and the entity end up holding the same value.
     */
    private void resolveTranslation(Exercise e,
            Map<String, String> resolvedTranslations) {
        if (resolvedTranslations.containsKey(e.getNameUrl())) {
            e.setResolvedName(resolvedTranslations.get(e.getNameUrl()));
        } else {
            resolvedTranslations.put(e.getNameUrl(), resolveNameTranslation(e));
        }

        if (resolvedTranslations.containsKey(e.getInstructionHref())) {
            e.setResolvedInstructions(resolvedTranslations.get(e.getInstructionHref()));
        } else {
            resolvedTranslations.put(e.getInstructionHref(), resolveInstructionTranslation(e));
        }
    }

    /**
     * Same walk as the BarbellWorkout version, with its own cache.
     */
    public void resolveTranslationDeep(MachineWorkout rowingFk) {
        resolveTranslation(rowingFk);

        final Map<String, String> resolvedTranslations = new HashMap<>();
        for (int i = 0; i < rowingFk.getRoundList().size(); i++) {
            Round round = rowingFk.getRoundList().get(i);
            for (int j = 0; j < round.getExerciseList().size(); j++) {
                Exercise e = round.getExerciseList().get(j);
                resolveTranslation(e, resolvedTranslations);
            }
        }
    }

    public void resolveTranslation(ExerciseChallenge exerciseChallenge) {
        exerciseChallenge.setResolvedName(getTranslationForUrl(exerciseChallenge.getNameUrl()));
    }

    /**
     * getExercise() must be non-null here, or the name lookup throws NullPointerException.
     */
    public void resolveTranslationDeep(ExerciseChallenge exerciseChallenge) {
        resolveTranslation(exerciseChallenge);
        resolveNameTranslation(exerciseChallenge.getExercise());
        resolveInstructionTranslation(exerciseChallenge.getExercise());
    }

    /**
     * The key comes from the item's name href, split by the same '#' rule.
     */
    public void resolveTranslation(WorkoutHistoryItem workoutHistoryItem) {
        workoutHistoryItem.setResolvedName(getTranslationForUrl(workoutHistoryItem.getNameHref()));
    }

    /**
     * CoachDay itself gets no name. For each element only the first non-null field is resolved,
     * checked in the order couplet, barbell workout, challenge, warm-up, machine workout; an
     * element with none of them set is skipped.
     */
    public void resolveTranslationDeep(CoachDay coachDay) {
        for (CoachDayTraining trainingElement : coachDay.getCoachDayTrainingList()) {
            if (trainingElement.getBarbellCouplet() != null) {
                BarbellCouplet barbellCouplet = trainingElement.getBarbellCouplet();
                resolveTranslationDeep(barbellCouplet);
            } else if (trainingElement.getBarbellWorkout() != null) {
                BarbellWorkout barbellWorkout = trainingElement.getBarbellWorkout();
                resolveTranslationDeep(barbellWorkout);
            } else if (trainingElement.getExerciseChallenge() != null) {
                ExerciseChallenge exerciseChallenge = trainingElement.getExerciseChallenge();
                resolveTranslationDeep(exerciseChallenge);
            } else if (trainingElement.getWarmUpCoolDown() != null) {
                WarmUpCoolDown warmUpCoolDown = trainingElement.getWarmUpCoolDown();
                resolveTranslationDeep(warmUpCoolDown);
            } else if (trainingElement.getMachineWorkout() != null) {
                MachineWorkout machineWorkout = trainingElement.getMachineWorkout();
                resolveTranslationDeep(machineWorkout);
            }
        }
    }

    /**
     * Warm-up exercises get a name only, with no instruction lookup and no cache.
     */
    public void resolveTranslationDeep(WarmUpCoolDown warmUpCoolDown) {
        resolveTranslation(warmUpCoolDown);

        for (int i = 0; i < warmUpCoolDown.getRoundList().size(); i++) {
            Round round = warmUpCoolDown.getRoundList().get(i);
            for (int j = 0; j < round.getWarmUpExerciseList().size(); j++) {
                WarmUpExercise exercise = round.getWarmUpExerciseList().get(j);
                resolveTranslation(exercise);
            }
        }
    }

    private void resolveTranslation(WarmUpExercise warmUpExercise) {
        warmUpExercise.setResolvedName(getTranslationForUrl(warmUpExercise.getNameUrl()));
    }

    private void resolveTranslation(WarmUpCoolDown warmUpCoolDown) {
        warmUpCoolDown.setResolvedName(getTranslationForUrl(warmUpCoolDown.getNameUrl()));
    }
}
