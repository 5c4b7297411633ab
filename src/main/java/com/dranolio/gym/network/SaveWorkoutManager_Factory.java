/*
 * Dagger factory that builds a SaveWorkoutManager from the application context and then runs its
 * members injector over it. The queue DAO, workout service, Gson and lazy network manager are
 * therefore set before get() returns.
 */
package com.dranolio.gym.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveWorkoutManager_Factory implements Factory<SaveWorkoutManager> {
  private final MembersInjector<SaveWorkoutManager> saveWorkoutManagerMembersInjector;

  private final Provider<Context> applicationContextProvider;

  public SaveWorkoutManager_Factory(
      MembersInjector<SaveWorkoutManager> saveWorkoutManagerMembersInjector,
      Provider<Context> applicationContextProvider) {

    this.saveWorkoutManagerMembersInjector = saveWorkoutManagerMembersInjector;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SaveWorkoutManager get() {
    // Each get() constructs and injects a new instance; this factory keeps no reference to the
    // instances it builds.
    return MembersInjectors.injectMembers(
        saveWorkoutManagerMembersInjector,
        new SaveWorkoutManager(applicationContextProvider.get()));
  }

  public static Factory<SaveWorkoutManager> create(
      MembersInjector<SaveWorkoutManager> saveWorkoutManagerMembersInjector,
      Provider<Context> applicationContextProvider) {
    return new SaveWorkoutManager_Factory(
        saveWorkoutManagerMembersInjector, applicationContextProvider);
  }
}
