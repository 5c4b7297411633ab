/*
 * Supplies RetrofitGymUserService instances for dependency injection. get creates a new instance
 * with the no-argument constructor on every call and passes it through the members injector, which
 * fills its fields before the instance is returned.
 */
package com.dranolio.gym.network.services.user.gym;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class RetrofitGymUserService_Factory implements Factory<RetrofitGymUserService> {
  private final MembersInjector<RetrofitGymUserService> retrofitGymUserServiceMembersInjector;

  public RetrofitGymUserService_Factory(
      MembersInjector<RetrofitGymUserService> retrofitGymUserServiceMembersInjector) {
    this.retrofitGymUserServiceMembersInjector = retrofitGymUserServiceMembersInjector;
  }

  @Override
  public RetrofitGymUserService get() {
    return MembersInjectors.injectMembers(
        retrofitGymUserServiceMembersInjector, new RetrofitGymUserService());
  }

  /**
   * Wraps the given members injector in a new factory.
   */
  public static Factory<RetrofitGymUserService> create(
      MembersInjector<RetrofitGymUserService> retrofitGymUserServiceMembersInjector) {
    return new RetrofitGymUserService_Factory(retrofitGymUserServiceMembersInjector);
  }
}
