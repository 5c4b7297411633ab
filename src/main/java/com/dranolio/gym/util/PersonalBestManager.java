/*
 * Looks up the user's stored personal best for an exercise. Each public method maps the task name
 * through the current GymUser's metrics map to an id, fetches that id's TrainingVariant list from
 * GymUserApi with the auth string, and emits the first variant that matches the requested values.
 * A missing user, metrics map or task key emits null with no network call, and so does a list with
 * no match. PersonalBestManager_MembersInjector sets the fields, so these methods need injection
 * first.
 */
package com.dranolio.gym.util;

import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.network.services.user.gym.TrainingVariant;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.GymUserManager;

import java.util.List;

import rx.functions.Func1;
import rx.Observable;

public class PersonalBestManager {

    protected GymUserApi gymUserApi;

    protected GymUserManager userManager;

    protected AuthManager authManager;

    public PersonalBestManager() {
    }

    /**
     * Matches volume against durationInSeconds and weightLevel within 0.1, e.g. a request of 20.0
     * matches a stored 20.05 but not 20.2.
     */
    public Observable<TrainingVariant> getPersonalBestForChallenge(String taskName, final int durationInSeconds, final float weightLevel) {
        GymUser user = userManager.getUser();
        if (user == null || user.metrics == null || !user.metrics.containsKey(taskName)) {
            // Emits a single null item rather than completing empty, so the subscriber still gets
            // onNext.
            return Observable.just((TrainingVariant) null);
        }

        String id = user.metrics.get(taskName);
        return gymUserApi
                .getMetrics(id, authManager.getAuthString())
                .flatMap(new Func1<List<TrainingVariant>, Observable<TrainingVariant>>() {
                    @Override
                    public Observable<TrainingVariant> call(List<TrainingVariant> trainingVariants) {
                        // Only the first matching element is emitted; later matches are ignored.
                        for (int i = 0; i < trainingVariants.size(); i++) {
                            TrainingVariant trainingVariant = trainingVariants.get(i);

			                // volume is compared with ==, so the duration must match exactly.
			                if(trainingVariant.volume == durationInSeconds
                                    && Math.abs(trainingVariant.weightLevel.floatValue() - weightLevel) < 0.1) {
		                        return Observable.just(trainingVariant);
			                }
                        }
                        // Also reached for an empty list, so no data and no match produce the same
                        // null item.
                        return Observable.just((TrainingVariant) null);
                    }
                });
    }

    /**
     * Matches repetitions exactly and weightLevel within 0.1. Both are unboxed, so each inspected
     * variant needs non-null repetitions and weightLevel.
     */
    public Observable<TrainingVariant> getPersonalBestForBarbellWorkout(String taskName, final int reps, final float weightLevel) {
        GymUser user = userManager.getUser();
        if (user == null || user.metrics == null || !user.metrics.containsKey(taskName)) {
            return Observable.just((TrainingVariant) null);
        }

        String id = user.metrics.get(taskName);
        return gymUserApi
                .getMetrics(id, authManager.getAuthString())
                .flatMap(new Func1<List<TrainingVariant>, Observable<TrainingVariant>>() {
                    @Override
                    public Observable<TrainingVariant> call(List<TrainingVariant> trainingVariants) {
                        for (int i = 0; i < trainingVariants.size(); i++) {
                            TrainingVariant trainingVariant = trainingVariants.get(i);

			                if(trainingVariant.repetitions.intValue() == reps
                                    && Math.abs(trainingVariant.weightLevel.floatValue() - weightLevel) < 0.1) {
		                        return Observable.just(trainingVariant);
			                }
                        }
                        return Observable.just((TrainingVariant) null);
                    }
                });
    }

    /**
     * Find the personal best for a barbell couplet. This ignores the weight
     * level of the challenge.
     *
     * @param taskName The couplets variant code
     * @param reps     The number of reps to match on
     * @return The TrainingVariant that the excercise is matched
     * to or null when no match was found.
     */
    public Observable<TrainingVariant> getPersonalBestForBarbellCouplet(String taskName, final int reps) {
        GymUser user = userManager.getUser();
        if (user == null || user.metrics == null || !user.metrics.containsKey(taskName)) {
            return Observable.just((TrainingVariant) null);
        }

        String id = user.metrics.get(taskName);
        // The weight level is left out, so variants with the same reps but different weights all
        // qualify and the first in list order wins.
        return gymUserApi
                .getMetrics(id, authManager.getAuthString())
                .flatMap(new Func1<List<TrainingVariant>, Observable<TrainingVariant>>() {
                    @Override
                    public Observable<TrainingVariant> call(List<TrainingVariant> trainingVariants) {
                        for (int i = 0; i < trainingVariants.size(); i++) {
                            TrainingVariant trainingVariant = trainingVariants.get(i);

			                boolean matches = false;
			                // Comparing the Integer with an int unboxes it, so this is a value
			                // comparison, not a reference comparison.
			                Integer repetitions = trainingVariant.repetitions;
			                int requestedReps = reps;

			                if(repetitions == requestedReps) {
                                matches = true;
                            }

			                if(matches) {
		                        return Observable.just(trainingVariant);
			                }
                        }
                        return Observable.just((TrainingVariant) null);
                    }
                });
    }

	/**
     * The equals method for floats can be unreliable once they perform arithmetic operations on them.
     * This respects the accepted error of 0.01.
     * @param a first float
     * @param b second float
     * @return true if abs(b-a) < 0.01
     */
    private static boolean floatEquals(final float a, final float b) {
        return Math.abs(b - a) < 0.01;
    }

    /**
     * Matches when the variant's repetitions value equals distanceInMeters; weight is not
     * compared.
     */
    public Observable<TrainingVariant> getPersonalBestForRowing(String taskName, final int distanceInMeters) {
        GymUser user = userManager.getUser();
        if (user == null || user.metrics == null || !user.metrics.containsKey(taskName)) {
            return Observable.just((TrainingVariant) null);
        }

        final String id = user.metrics.get(taskName);
        return gymUserApi
                .getMetrics(id, authManager.getAuthString())
                .flatMap(new Func1<List<TrainingVariant>, Observable<TrainingVariant>>() {
                    @Override
                    public Observable<TrainingVariant> call(List<TrainingVariant> trainingVariants) {
                        for (int i = 0; i < trainingVariants.size(); i++) {
                            TrainingVariant trainingVariant = trainingVariants.get(i);

			                boolean matches = false;
			                Integer repetitions = trainingVariant.repetitions;
			                int requestedDistance = distanceInMeters;

			                if(repetitions == requestedDistance) {
                                matches = true;
                            }

			                if(matches) {
		                        return Observable.just(trainingVariant);
			                }
                        }
                        return Observable.just((TrainingVariant) null);
                    }
                });
    }
}
