/*
 * Each field is filled by calling get() on its own Provider at injection time, so what a field
 * receives depends on how that Provider is scoped. injectMembers sets both fields after a null
 * check, while the static methods set one field each with no check.
 */
package com.dranolio.gym.network.services.user.dranolio;

import dagger.MembersInjector;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.inject.Provider;

/**
 * Fills pureFlUserApi and provider on RetrofitDranolioUserService from their providers.
 */
public final class RetrofitDranolioUserService_MembersInjector
    implements MembersInjector<RetrofitDranolioUserService> {
  private final Provider<DranolioUserApi> pureFlUserApiProvider;

  private final Provider<CheckAuthTokenObservableProvider> providerProvider;

  public RetrofitDranolioUserService_MembersInjector(
      Provider<DranolioUserApi> pureFlUserApiProvider,
      Provider<CheckAuthTokenObservableProvider> providerProvider) {
    this.pureFlUserApiProvider = pureFlUserApiProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<RetrofitDranolioUserService> create(
      Provider<DranolioUserApi> pureFlUserApiProvider,
      Provider<CheckAuthTokenObservableProvider> providerProvider) {
    return new RetrofitDranolioUserService_MembersInjector(
        pureFlUserApiProvider, providerProvider);
  }

  @Override
  public void injectMembers(RetrofitDranolioUserService instance) {
    // Fails fast with a clear message instead of a bare exception on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets pureFlUserApi and then provider; calling this again overwrites both with fresh Provider
    // results.
    instance.pureFlUserApi = pureFlUserApiProvider.get();
    instance.provider = providerProvider.get();
  }

  /**
   * Sets one field only; with no null check, a null instance throws at the assignment.
   */
  public static void injectPureFlUserApi(
      RetrofitDranolioUserService instance,
      Provider<DranolioUserApi> pureFlUserApiProvider) {
    instance.pureFlUserApi = pureFlUserApiProvider.get();
  }

  /**
   * Sets only provider and leaves pureFlUserApi as it was.
   */
  public static void injectProvider(
      RetrofitDranolioUserService instance,
      Provider<CheckAuthTokenObservableProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
