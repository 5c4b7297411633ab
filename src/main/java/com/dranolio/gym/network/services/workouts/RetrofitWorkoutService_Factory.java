package com.dranolio.gym.network.services.workouts;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * get() builds a new RetrofitWorkoutService on every call; nothing is cached here.
 */
public final class RetrofitWorkoutService_Factory implements c_2<RetrofitWorkoutService> {
  private final b_2<RetrofitWorkoutService> retrofitWorkoutServiceMembersInjector;

  public RetrofitWorkoutService_Factory(b_2<RetrofitWorkoutService> retrofitWorkoutServiceMembersInjector) {
    this.retrofitWorkoutServiceMembersInjector = retrofitWorkoutServiceMembersInjector;
  }

  @Override
  public RetrofitWorkoutService get() {
    // The new instance is passed to d_2.a together with the members injector.
    return d_2.a(retrofitWorkoutServiceMembersInjector, new RetrofitWorkoutService());
  }

  public static c_2<RetrofitWorkoutService> create(b_2<RetrofitWorkoutService> retrofitWorkoutServiceMembersInjector) {
    return new RetrofitWorkoutService_Factory(retrofitWorkoutServiceMembersInjector);
  }
}
