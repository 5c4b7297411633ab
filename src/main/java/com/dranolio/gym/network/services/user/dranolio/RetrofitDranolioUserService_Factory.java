/*
 * Supplies RetrofitDranolioUserService objects for Dagger. get() calls the no-arg constructor,
 * then runs the stored MembersInjector on the result so its fields are set before it is returned.
 * Each get() makes a new instance.
 */
package com.dranolio.gym.network.services.user.dranolio;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

/**
 * Builds RetrofitDranolioUserService instances for dependency injection.
 */
public final class RetrofitDranolioUserService_Factory
    implements Factory<RetrofitDranolioUserService> {
  private final MembersInjector<RetrofitDranolioUserService>
      retrofitDranolioUserServiceMembersInjector;

  public RetrofitDranolioUserService_Factory(
      MembersInjector<RetrofitDranolioUserService>
          retrofitDranolioUserServiceMembersInjector) {
    this.retrofitDranolioUserServiceMembersInjector = retrofitDranolioUserServiceMembersInjector;
  }

  @Override
  public RetrofitDranolioUserService get() {
    // The service's fields are filled by injection after construction;
    // MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        retrofitDranolioUserServiceMembersInjector, new RetrofitDranolioUserService());
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<RetrofitDranolioUserService> create(
      MembersInjector<RetrofitDranolioUserService>
          retrofitDranolioUserServiceMembersInjector) {
    return new RetrofitDranolioUserService_Factory(
        retrofitDranolioUserServiceMembersInjector);
  }
}
