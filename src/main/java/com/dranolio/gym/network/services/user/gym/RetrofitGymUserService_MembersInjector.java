package com.dranolio.gym.network.services.user.gym;

import b.b_2;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.a.a_2;

/**
 * Fills both injected fields of RetrofitGymUserService from their providers. Until this runs, the
 * service's fields are null.
 */
public final class RetrofitGymUserService_MembersInjector implements b_2<RetrofitGymUserService> {
  private final a_2<GymUserApi> pureGymUserApiProvider;
  private final a_2<CheckAuthTokenObservableProvider> providerProvider;

  public RetrofitGymUserService_MembersInjector(
      a_2<GymUserApi> pureGymUserApiProvider,
      a_2<CheckAuthTokenObservableProvider> providerProvider) {
    this.pureGymUserApiProvider = pureGymUserApiProvider;
    this.providerProvider = providerProvider;
  }

  public static b_2<RetrofitGymUserService> create(
      a_2<GymUserApi> pureGymUserApiProvider,
      a_2<CheckAuthTokenObservableProvider> providerProvider) {
    return new RetrofitGymUserService_MembersInjector(pureGymUserApiProvider, providerProvider);
  }

  @Override
  public void injectMembers(RetrofitGymUserService instance) {
    // Fails at once on null instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pureGymUserApi = pureGymUserApiProvider.get();
    instance.provider = providerProvider.get();
  }

  /**
   * These static helpers set one field each and skip the null check that injectMembers does.
   */
  public static void injectPureGymUserApi(RetrofitGymUserService instance, a_2<GymUserApi> pureGymUserApiProvider) {
    instance.pureGymUserApi = pureGymUserApiProvider.get();
  }

  public static void injectProvider(RetrofitGymUserService instance, a_2<CheckAuthTokenObservableProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
