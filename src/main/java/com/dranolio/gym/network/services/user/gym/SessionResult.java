/*
 * Holds one workout session's result, used by TrainingVariant for both its best and last session.
 */
package com.dranolio.gym.network.services.user.gym;

import java.io.Serializable;

public class SessionResult implements Serializable {
    public boolean starred;

    public long createdAt;
    public int time;
    public float points;

    public Float weightEx1;
    public Float weightEx2;
}
