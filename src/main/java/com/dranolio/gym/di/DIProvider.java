/*
 * Keeps one process-wide GymGraph in a static field. getDI builds it from the first Context it
 * receives and returns that same graph afterwards, ignoring later contexts. setGymGraph replaces
 * the graph, and reset makes the next getDI build a new one.
 */
package com.dranolio.gym.di;

import android.content.Context;

public class DIProvider {

    protected static GymGraph sComponent;

    private DIProvider() {
    }

    public static GymGraph getDI(Context context) {
        if (sComponent == null) {
            sComponent = DaggerGymComponent.builder()
                .gymContextModule(new GymContextModule(context))
                .build();
        }
        return sComponent;
    }


    public static void setGymGraph(GymGraph gymGraph) {
        sComponent = gymGraph;
    }

    public static void reset() {
        sComponent = null;
    }
}
