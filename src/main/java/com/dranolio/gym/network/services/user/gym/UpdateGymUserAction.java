/*
 * Saves a user received from an RxJava stream through GymUserManager.saveUserObject, holding the
 * manager only weakly.
 */
package com.dranolio.gym.network.services.user.gym;

import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.GymUserManager;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

public class UpdateGymUserAction implements Action1<GymUser> {
    /**
     * A weak reference, so a subscription holding this action does not keep the manager reachable;
     * once the manager is collected, incoming users are dropped without saving.
     */
    protected final WeakReference<GymUserManager> gymUserManagerWeakReference;

    public UpdateGymUserAction(GymUserManager gymUserManager) {
        this.gymUserManagerWeakReference = new WeakReference<>(gymUserManager);
    }

    @Override
    public void call(GymUser gymUser) {
        if (gymUserManagerWeakReference.get() != null) {
            gymUserManagerWeakReference.get().saveUserObject(gymUser);
        }
    }
}
