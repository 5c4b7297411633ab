/*
 * Fills the two injected fields of RetrofitGymUserService from providers. injectMembers sets both
 * fields at once, while each static method sets a single field on an existing instance. Every call
 * asks the provider for a value again, so whether instances share an API client or auth provider
 * depends on those providers.
 */
package com.dranolio.gym.network.services.user.gym;

import dagger.MembersInjector;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.inject.Provider;

public final class RetrofitGymUserService_MembersInjector implements MembersInjector<RetrofitGymUserService> {
  private final Provider<GymUserApi> pureGymUserApiProvider;
  private final Provider<CheckAuthTokenObservableProvider> providerProvider;

  public RetrofitGymUserService_MembersInjector(
      Provider<GymUserApi> pureGymUserApiProvider,
      Provider<CheckAuthTokenObservableProvider> providerProvider) {
    this.pureGymUserApiProvider = pureGymUserApiProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<RetrofitGymUserService> create(
      Provider<GymUserApi> pureGymUserApiProvider,
      Provider<CheckAuthTokenObservableProvider> providerProvider) {
    return new RetrofitGymUserService_MembersInjector(pureGymUserApiProvider, providerProvider);
  }

  @Override
  public void injectMembers(RetrofitGymUserService instance) {
    // A null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pureGymUserApi = pureGymUserApiProvider.get();
    instance.provider = providerProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectPureGymUserApi(RetrofitGymUserService instance, Provider<GymUserApi> pureGymUserApiProvider) {
    instance.pureGymUserApi = pureGymUserApiProvider.get();
  }

  public static void injectProvider(RetrofitGymUserService instance, Provider<CheckAuthTokenObservableProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
