package com.dranolio.gym.tools;

import c.a.a.b_2;

/**
 * Each preference is a getter and setter pair with the same name, told apart only by the argument.
 */
public interface DevicePreferencesHelper extends b_2 {

    int rateAppPopupCounter();

    void rateAppPopupCounter(int counter);

    long rateAppTime();

    void rateAppTime(long time);

    boolean shouldSyncUserSettings();

    void shouldSyncUserSettings(boolean syncWithServer);

    boolean appCrashedLastExecution();

    void appCrashedLastExecution(boolean didCrash);
}
