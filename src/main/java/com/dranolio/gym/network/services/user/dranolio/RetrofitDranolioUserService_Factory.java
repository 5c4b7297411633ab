package com.dranolio.gym.network.services.user.dranolio;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * Builds RetrofitDranolioUserService instances for dependency injection.
 */
public final class RetrofitDranolioUserService_Factory
    implements c_2<RetrofitDranolioUserService> {
  private final b_2<RetrofitDranolioUserService>
      retrofitDranolioUserServiceMembersInjector;

  public RetrofitDranolioUserService_Factory(
      b_2<RetrofitDranolioUserService>
          retrofitDranolioUserServiceMembersInjector) {
    this.retrofitDranolioUserServiceMembersInjector = retrofitDranolioUserServiceMembersInjector;
  }

  /**
   * Creates a new instance on every call, so each call returns a different object.
   */
  @Override
  public RetrofitDranolioUserService get() {
    return d_2.a(
        retrofitDranolioUserServiceMembersInjector, new RetrofitDranolioUserService());
  }

  public static c_2<RetrofitDranolioUserService> create(
      b_2<RetrofitDranolioUserService>
          retrofitDranolioUserServiceMembersInjector) {
    return new RetrofitDranolioUserService_Factory(
        retrofitDranolioUserServiceMembersInjector);
  }
}
