/*
 * Holds the outcome of a purchase check: an error message and a subscribed flag, which is false
 * until set.
 */
package com.dranolio.gym.network.services.payment;

public class GymPurchaseValidationResult {
    public String error;
    public boolean userSubscribed = false;
}
