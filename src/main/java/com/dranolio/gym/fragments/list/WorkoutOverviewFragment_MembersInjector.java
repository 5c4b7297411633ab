/*
 * Sets the Gson field of a WorkoutOverviewFragment from a provider captured at construction.
 * injectMembers rejects a null target with a NullPointerException and then calls get once. The
 * static injectGson makes the same assignment without the null check, for a caller that holds only
 * the provider.
 */
package com.dranolio.gym.fragments.list;

import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class WorkoutOverviewFragment_MembersInjector
    implements MembersInjector<WorkoutOverviewFragment> {
  private final Provider<Gson> gsonProvider;

  public WorkoutOverviewFragment_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WorkoutOverviewFragment> create(Provider<Gson> gsonProvider) {
    return new WorkoutOverviewFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(WorkoutOverviewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  public static void injectGson(WorkoutOverviewFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
