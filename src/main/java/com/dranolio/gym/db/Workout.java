/*
 * Common view of a workout, implemented by WarmUpCoolDown, exposing id, title and focus.
 */
package com.dranolio.gym.db;

import com.dranolio.gym.db.enums.FocusArea;

public interface Workout {
    Long getId();
    String getTitle();
    String getNameFragment();
    boolean isPremiumContent();
    FocusArea getBodyFocus();
}
