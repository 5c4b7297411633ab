/*
 * Coach plan emitted by every CoachApi call. It holds the goal focus, the week and day positions,
 * the full current week, only flags for the next week, and optional settings held in nullable
 * wrapper types.
 */
package com.dranolio.gym.network.services.coach;

import com.dranolio.gym.fragments.assessment.TrainingGoal;

public class NetworkCoachPlan {

    public TrainingGoal goalFocus;
    public int currentWeekIndex;
    public int currentDayIndex;
    public int index;
    public int nextDayIndex;

    public NetworkCoachWeek currentWeek;

    public NextCoachWeek nextWeek;

    public boolean wasPaid;

    public boolean cached;

    public Integer trainingDaysPerWeek;

    public Integer pullUpLevel;
    public Integer dipLevel;
    public Boolean enableRowing;
}
