/*
 * Saves a WeightResponse received from an RxJava stream through GymUserManager. It converts the
 * response into the barbell workout and exercise recommendation maps and saves each one. The
 * manager is held only weakly, so nothing is saved after it has been collected.
 */
package com.dranolio.gym.network.services.user.gym;

import com.dranolio.gym.user.GymUserManager;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

public class UpdateUserWeightsAction implements Action1<WeightResponse> {
    protected final WeakReference<GymUserManager> gymUserManagerWeakReference;

    public UpdateUserWeightsAction(GymUserManager gymUserManager) {
        this.gymUserManagerWeakReference = new WeakReference<>(gymUserManager);
    }

    @Override
    public void call(WeightResponse weightResponse) {
        if (gymUserManagerWeakReference.get() != null) {
            // Barbell weights are saved before exercise weights. If a list in the response is
            // null, its conversion fails, and the exercise weights are then not saved either.
            gymUserManagerWeakReference.get().saveBarbellWorkoutWeights(weightResponse.getBarbellWorkoutRecommendations());
            gymUserManagerWeakReference.get().saveExerciseWeights(weightResponse.getExerciseRecommendations());
        }
    }
}
