package com.dranolio.gym.network.services.user.gym;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * Each get() creates a new RetrofitGymUserService and passes it with the members injector. No
 * instance is kept here.
 */
public final class RetrofitGymUserService_Factory implements c_2<RetrofitGymUserService> {
  private final b_2<RetrofitGymUserService> retrofitGymUserServiceMembersInjector;

  public RetrofitGymUserService_Factory(
      b_2<RetrofitGymUserService> retrofitGymUserServiceMembersInjector) {
    this.retrofitGymUserServiceMembersInjector = retrofitGymUserServiceMembersInjector;
  }

  @Override
  public RetrofitGymUserService get() {
    return d_2.a(
        retrofitGymUserServiceMembersInjector, new RetrofitGymUserService());
  }

  public static c_2<RetrofitGymUserService> create(
      b_2<RetrofitGymUserService> retrofitGymUserServiceMembersInjector) {
    return new RetrofitGymUserService_Factory(retrofitGymUserServiceMembersInjector);
  }
}
