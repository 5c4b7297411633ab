/*
 * Fields shared by every workout payload; the couplet, barbell, machine and challenge classes
 * extend it with their own data field.
 */
package com.dranolio.gym.network.services.workouts;

import com.dranolio.gym.db.enums.FocusArea;

public abstract class NetworkWorkout {
    public boolean cached = false;
    public FocusArea bodyFocus;
    public String nameHref;
    public String completedWorkoutHref;
    public String href;
    public String handle;
    public boolean payment_required;
}
