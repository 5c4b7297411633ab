/*
 * Kinds of rating after a workout; the detail fragment passes NONE when it finishes without one.
 */
package com.dranolio.gym.fragments.details;

public enum RatingType {
    NONE, NORMAL, COUPLET
}
