/*
 * Initializer.init builds a GymGraph from the given Application in the same way DIProvider.getDI
 * does. It keeps no reference to the graph, so each call returns a new one.
 */
package com.dranolio.gym.di;

import android.app.Application;

public interface GymComponent extends GymGraph {

    final class Initializer {
        public static GymGraph init(Application application) {
            return DaggerGymComponent.builder()
                .gymContextModule(new GymContextModule(application))
                .build();
        }

        private Initializer() {

        }
    }
}
