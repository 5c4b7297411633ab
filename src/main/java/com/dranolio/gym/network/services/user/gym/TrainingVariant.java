/*
 * Holds the metrics for one training variant as returned by getMetrics, including its best and
 * last session results.
 */
package com.dranolio.gym.network.services.user.gym;

public class TrainingVariant {
    public SessionResult bestSession;
    public SessionResult lastSession;
    public Integer repetitions;
    public int volume;
    public Float weightLevel;
}
