/*
 * Dagger factory that builds RetrofitWorkoutService: because the class only has its default
 * constructor, each instance is created directly and then filled through the members injector
 * given to create.
 */
package com.dranolio.gym.network.services.workouts;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class RetrofitWorkoutService_Factory implements Factory<RetrofitWorkoutService> {
  private final MembersInjector<RetrofitWorkoutService> retrofitWorkoutServiceMembersInjector;

  public RetrofitWorkoutService_Factory(MembersInjector<RetrofitWorkoutService> retrofitWorkoutServiceMembersInjector) {
    this.retrofitWorkoutServiceMembersInjector = retrofitWorkoutServiceMembersInjector;
  }

  /**
   * Every call returns a new instance; the factory keeps none of them.
   */
  @Override
  public RetrofitWorkoutService get() {
    // The new instance is passed to MembersInjectors.injectMembers together with the members injector.
    return MembersInjectors.injectMembers(retrofitWorkoutServiceMembersInjector, new RetrofitWorkoutService());
  }

  /**
   * Static entry point that wraps the given members injector in a new factory.
   */
  public static Factory<RetrofitWorkoutService> create(MembersInjector<RetrofitWorkoutService> retrofitWorkoutServiceMembersInjector) {
    return new RetrofitWorkoutService_Factory(retrofitWorkoutServiceMembersInjector);
  }
}
