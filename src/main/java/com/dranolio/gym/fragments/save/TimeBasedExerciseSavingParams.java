/*
 * Base for saves that record a time: it puts time into the map built by AbstractSavingParams, and
 * subclasses add their own keys on top of it.
 */
package com.dranolio.gym.fragments.save;

import java.util.Map;

public abstract class TimeBasedExerciseSavingParams extends AbstractSavingParams {

    public abstract int time();

    @Override public Map<String, Object> toBackendRepresentation() {
        Map<String, Object> save = super.toBackendRepresentation();
        save.put("time", time());
        return save;
    }
}
