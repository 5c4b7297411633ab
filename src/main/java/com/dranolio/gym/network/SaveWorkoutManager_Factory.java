package com.dranolio.gym.network;

import android.content.Context;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

import javax.a.a_2;

/**
 * Builds a SaveWorkoutManager from the application context, then passes it along with the members
 * injector so its remaining fields get filled.
 */
public final class SaveWorkoutManager_Factory implements c_2<SaveWorkoutManager> {
  private final b_2<SaveWorkoutManager> saveWorkoutManagerMembersInjector;

  private final a_2<Context> applicationContextProvider;

  public SaveWorkoutManager_Factory(
      b_2<SaveWorkoutManager> saveWorkoutManagerMembersInjector,
      a_2<Context> applicationContextProvider) {

    this.saveWorkoutManagerMembersInjector = saveWorkoutManagerMembersInjector;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SaveWorkoutManager get() {
    return d_2.a(
        saveWorkoutManagerMembersInjector,
        new SaveWorkoutManager(applicationContextProvider.get()));
  }

  public static c_2<SaveWorkoutManager> create(
      b_2<SaveWorkoutManager> saveWorkoutManagerMembersInjector,
      a_2<Context> applicationContextProvider) {
    return new SaveWorkoutManager_Factory(
        saveWorkoutManagerMembersInjector, applicationContextProvider);
  }
}
