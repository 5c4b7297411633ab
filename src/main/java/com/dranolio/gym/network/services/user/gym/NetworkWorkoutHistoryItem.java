/*
 * Holds one entry of the list returned by getWorkoutHistory, with public fields filled from the
 * response.
 */
package com.dranolio.gym.network.services.user.gym;

import com.dranolio.gym.db.enums.FocusArea;
import com.dranolio.gym.network.services.workouts.TrainingType;

public class NetworkWorkoutHistoryItem {
    public String handle;
    public TrainingType type;
    public String nameHref;
    public float points;
    public int time;
    public String id;
    public FocusArea bodyFocus;
    public boolean starred;
    public float weightLevel;
    public long createdAt;
    /**
     * Boxed fields such as volume, repetitions, workSets and the exercise weights can stay null
     * when the response lacks them, while the primitive fields default to zero or false.
     */
    public Integer volume;
    public Integer repetitions;
    public boolean cached;
    public boolean personalBest;
    public boolean currentPersonalBest;
    public Float weightEx1;
    public Float weightEx2;
    public Integer workSets;
    public Float percentOfOneRm;
}
