/*
 * Wipes the signed-in user's local state: the in-memory user objects, the stored coach and workout
 * rows, saved workouts, device and user-settings preferences, and finally the Facebook login
 * session. LogoutManager_MembersInjector fills the fields, so logout() needs injection first; an
 * unset field fails with a NullPointerException.
 */
package com.dranolio.gym.util;

import android.content.SharedPreferences;

import com.facebook.login.LoginManager;
import com.dranolio.gym.db.CoachDayDao;
import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.WorkoutHistoryItemDao;
import com.dranolio.gym.db.fixed.CoachDayTrainingDao;
import com.dranolio.gym.network.SaveWorkoutManager;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;

public class LogoutManager {

    protected GymUserManager gymUserManager;

    protected CoachWeekDao coachWeekDao;

    protected CoachDayDao coachDayDao;

    protected CoachDayTrainingDao coachDayTrainingDao;

    protected WorkoutHistoryItemDao workoutHistoryItemDao;

    protected SaveWorkoutManager saveWorkoutManager;

    protected UserObjectStore userObjectStore;

    protected DevicePreferencesHelper devicePreferencesHelper;

    protected UserSettingsPreferencesHelper userSettingsPreferencesHelper;

    protected SharedPreferences.OnSharedPreferenceChangeListener userSettingsPrefenceChangeListener;

    public void logout() {
        userObjectStore.clear();
        gymUserManager.clear();

        coachDayTrainingDao.deleteAll();
        workoutHistoryItemDao.deleteAll();
        coachDayDao.deleteAll();
        coachWeekDao.deleteAll();

        saveWorkoutManager.deleteAllWorkouts();

        devicePreferencesHelper.clear();
        // The change listener is detached before the settings are cleared, so it is no longer
        // registered while clear() runs.
        userSettingsPreferencesHelper.unregisterOnChangeListener(userSettingsPrefenceChangeListener);
        userSettingsPreferencesHelper.clear();

        LoginManager.getInstance().logOut();
    }
}
