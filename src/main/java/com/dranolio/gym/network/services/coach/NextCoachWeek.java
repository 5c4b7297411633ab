/*
 * Only the two week-kind flags the plan gives for the coming week.
 */
package com.dranolio.gym.network.services.coach;

public class NextCoachWeek {

    public boolean isTechniqueWeek;
    public boolean isHellWeek;
}
