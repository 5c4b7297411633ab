/*
 * A contract with one query, which decides whether the rating prompt should appear.
 */
package com.dranolio.rateapp;

public interface RateAppManager {

    boolean shouldShowRateApp();

}
