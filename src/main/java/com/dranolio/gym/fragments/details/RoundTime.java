/*
 * Serializable start and end times of one exercise, kept in saved instance state.
 */
package com.dranolio.gym.fragments.details;

import java.io.Serializable;

class RoundTime implements Serializable{
    public long startTime;
    public long endTime;
}
