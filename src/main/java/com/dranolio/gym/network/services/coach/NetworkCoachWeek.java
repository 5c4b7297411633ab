/*
 * One coach week: two week-kind flags and exercises grouped per day.
 */
package com.dranolio.gym.network.services.coach;

import java.util.List;

public class NetworkCoachWeek {

    public boolean isTechniqueWeek;
    public boolean isHellWeek;
    public List<List<NetworkCoachExercise>> days;
}
