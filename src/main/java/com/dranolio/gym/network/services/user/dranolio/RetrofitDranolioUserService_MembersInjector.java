package com.dranolio.gym.network.services.user.dranolio;

import b.b_2;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.a.a_2;

/**
 * Fills pureFlUserApi and provider on RetrofitDranolioUserService from their providers.
 */
public final class RetrofitDranolioUserService_MembersInjector
    implements b_2<RetrofitDranolioUserService> {
  private final a_2<DranolioUserApi> pureFlUserApiProvider;

  private final a_2<CheckAuthTokenObservableProvider> providerProvider;

  public RetrofitDranolioUserService_MembersInjector(
      a_2<DranolioUserApi> pureFlUserApiProvider,
      a_2<CheckAuthTokenObservableProvider> providerProvider) {
    this.pureFlUserApiProvider = pureFlUserApiProvider;
    this.providerProvider = providerProvider;
  }

  public static b_2<RetrofitDranolioUserService> create(
      a_2<DranolioUserApi> pureFlUserApiProvider,
      a_2<CheckAuthTokenObservableProvider> providerProvider) {
    return new RetrofitDranolioUserService_MembersInjector(
        pureFlUserApiProvider, providerProvider);
  }

  /**
   * Rejects a null instance with a clear message. Each provider's get() runs once per injection,
   * API first.
   */
  @Override
  public void injectMembers(RetrofitDranolioUserService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pureFlUserApi = pureFlUserApiProvider.get();
    instance.provider = providerProvider.get();
  }

  /**
   * Single-field setters without the null check. A null instance throws a plain
   * NullPointerException on the field write.
   */
  public static void injectPureFlUserApi(
      RetrofitDranolioUserService instance,
      a_2<DranolioUserApi> pureFlUserApiProvider) {
    instance.pureFlUserApi = pureFlUserApiProvider.get();
  }

  public static void injectProvider(
      RetrofitDranolioUserService instance,
      a_2<CheckAuthTokenObservableProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
