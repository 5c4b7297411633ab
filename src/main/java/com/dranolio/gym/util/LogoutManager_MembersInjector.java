/*
 * Fills the ten dependency fields of a LogoutManager, which logout() later uses to clear users,
 * DAO tables, saved workouts and preferences. The injector holds one Provider per field.
 * injectMembers calls every get() and writes the results in field order, while each static inject
 * method sets a single field from a Provider the caller passes in. LogoutManager_Factory builds
 * the manager with its no-argument constructor and passes it to a MembersInjector through
 * MembersInjectors.injectMembers, so logout() must not run before that.
 */
package com.dranolio.gym.util;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import com.dranolio.gym.db.CoachDayDao;
import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.WorkoutHistoryItemDao;
import com.dranolio.gym.db.fixed.CoachDayTrainingDao;
import com.dranolio.gym.network.SaveWorkoutManager;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;

import javax.inject.Provider;

public final class LogoutManager_MembersInjector implements MembersInjector<LogoutManager> {
  /**
   * Supplies the GymUserManager whose clear() logout() calls after the user object store is
   * cleared.
   */
  private final Provider<GymUserManager> gymUserManagerProvider;

  /**
   * The four DAO providers feed the tables that logout() empties with deleteAll().
   */
  private final Provider<CoachWeekDao> coachWeekDaoProvider;

  private final Provider<CoachDayDao> coachDayDaoProvider;

  private final Provider<CoachDayTrainingDao> coachDayTrainingDaoProvider;

  private final Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider;

  /**
   * Supplies the object whose deleteAllWorkouts() logout() calls.
   */
  private final Provider<SaveWorkoutManager> saveWorkoutManagerProvider;

  /**
   * Supplies the store that logout() clears first, before any other state.
   */
  private final Provider<UserObjectStore> userObjectStoreProvider;

  /**
   * Supplies the DevicePreferencesHelper that logout() clears before the user settings.
   */
  private final Provider<DevicePreferencesHelper> devicePreferencesHelperProvider;

  /**
   * logout() uses this helper both to detach the listener and to clear the user settings.
   */
  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;

  /**
   * logout() passes its value to unregisterOnChangeListener, so this Provider decides which
   * listener gets detached.
   */
  private final Provider<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPrefenceChangeListenerProvider;

  /**
   * Only stores the ten Provider references. No get() runs until injection, so values are resolved
   * afresh on each injectMembers call, not once at construction.
   */
  public LogoutManager_MembersInjector(
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<CoachWeekDao> coachWeekDaoProvider,
      Provider<CoachDayDao> coachDayDaoProvider,
      Provider<CoachDayTrainingDao> coachDayTrainingDaoProvider,
      Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider,
      Provider<SaveWorkoutManager> saveWorkoutManagerProvider,
      Provider<UserObjectStore> userObjectStoreProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPrefenceChangeListenerProvider) {
    // Nothing is validated here; a null Provider fails only when injectMembers calls its get().
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.coachWeekDaoProvider = coachWeekDaoProvider;
    this.coachDayDaoProvider = coachDayDaoProvider;
    this.coachDayTrainingDaoProvider = coachDayTrainingDaoProvider;
    this.workoutHistoryItemDaoProvider = workoutHistoryItemDaoProvider;
    this.saveWorkoutManagerProvider = saveWorkoutManagerProvider;
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
    this.userSettingsPrefenceChangeListenerProvider = userSettingsPrefenceChangeListenerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<LogoutManager>, the type LogoutManager_Factory
   * takes.
   */
  public static MembersInjector<LogoutManager> create(
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<CoachWeekDao> coachWeekDaoProvider,
      Provider<CoachDayDao> coachDayDaoProvider,
      Provider<CoachDayTrainingDao> coachDayTrainingDaoProvider,
      Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider,
      Provider<SaveWorkoutManager> saveWorkoutManagerProvider,
      Provider<UserObjectStore> userObjectStoreProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPrefenceChangeListenerProvider) {
    return new LogoutManager_MembersInjector(
        gymUserManagerProvider,
        coachWeekDaoProvider,
        coachDayDaoProvider,
        coachDayTrainingDaoProvider,
        workoutHistoryItemDaoProvider,
        saveWorkoutManagerProvider,
        userObjectStoreProvider,
        devicePreferencesHelperProvider,
        userSettingsPreferencesHelperProvider,
        userSettingsPrefenceChangeListenerProvider);
  }

  /**
   * Every field is overwritten on each call. Injecting the same instance twice replaces the
   * earlier values with whatever the Provider instances return now.
   */
  @Override
  public void injectMembers(LogoutManager instance) {
    // Fails before any Provider is called, so a null instance triggers no get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If any get() throws, the fields already written keep their new values and the later ones
    // keep their old ones.
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.coachWeekDao = coachWeekDaoProvider.get();
    instance.coachDayDao = coachDayDaoProvider.get();
    instance.coachDayTrainingDao = coachDayTrainingDaoProvider.get();
    instance.workoutHistoryItemDao = workoutHistoryItemDaoProvider.get();
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.devicePreferencesHelper = devicePreferencesHelperProvider.get();
    instance.userSettingsPreferencesHelper = userSettingsPreferencesHelperProvider.get();
    instance.userSettingsPrefenceChangeListener = userSettingsPrefenceChangeListenerProvider.get();
  }

  /**
   * Static injectors read the Provider given as an argument, not the injector's own, and have no
   * null check; a null instance throws NullPointerException at the field write.
   */
  public static void injectGymUserManager(LogoutManager instance,
      Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectCoachWeekDao(LogoutManager instance,
      Provider<CoachWeekDao> coachWeekDaoProvider) {
    instance.coachWeekDao = coachWeekDaoProvider.get();
  }

  public static void injectCoachDayDao(LogoutManager instance,
      Provider<CoachDayDao> coachDayDaoProvider) {
    instance.coachDayDao = coachDayDaoProvider.get();
  }

  public static void injectCoachDayTrainingDao(LogoutManager instance,
      Provider<CoachDayTrainingDao> coachDayTrainingDaoProvider) {
    instance.coachDayTrainingDao = coachDayTrainingDaoProvider.get();
  }

  public static void injectWorkoutHistoryItemDao(LogoutManager instance,
      Provider<WorkoutHistoryItemDao> workoutHistoryItemDaoProvider) {
    instance.workoutHistoryItemDao = workoutHistoryItemDaoProvider.get();
  }

  public static void injectSaveWorkoutManager(LogoutManager instance,
      Provider<SaveWorkoutManager> saveWorkoutManagerProvider) {
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
  }

  public static void injectUserObjectStore(LogoutManager instance,
      Provider<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectDevicePreferencesHelper(LogoutManager instance,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider) {
    instance.devicePreferencesHelper = devicePreferencesHelperProvider.get();
  }

  public static void injectUserSettingsPreferencesHelper(LogoutManager instance,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    instance.userSettingsPreferencesHelper = userSettingsPreferencesHelperProvider.get();
  }

  /**
   * Setting this field alone changes which listener a later logout() passes to
   * unregisterOnChangeListener.
   */
  public static void injectUserSettingsPrefenceChangeListener(LogoutManager instance,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPrefenceChangeListenerProvider) {
    instance.userSettingsPrefenceChangeListener = userSettingsPrefenceChangeListenerProvider.get();
  }
}
