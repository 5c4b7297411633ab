/*
 * Fills the two protected fields of a RetrofitPaymentService from javax.inject Providers.
 * injectMembers sets both fields in one call, while the static inject methods each set one field
 * on a given instance. Each Provider.get() runs at injection time, so which object lands in a
 * field depends on how that Provider is scoped.
 */
package com.dranolio.gym.network.services.payment;

import dagger.MembersInjector;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.inject.Provider;

public final class RetrofitPaymentService_MembersInjector
    implements MembersInjector<RetrofitPaymentService> {
  private final Provider<PaymentApi> purePaymentApiProvider;

  private final Provider<CheckAuthTokenObservableProvider> providerProvider;

  public RetrofitPaymentService_MembersInjector(
      Provider<PaymentApi> purePaymentApiProvider,
      Provider<CheckAuthTokenObservableProvider> providerProvider) {
    this.purePaymentApiProvider = purePaymentApiProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<RetrofitPaymentService> create(
      Provider<PaymentApi> purePaymentApiProvider,
      Provider<CheckAuthTokenObservableProvider> providerProvider) {
    return new RetrofitPaymentService_MembersInjector(
        purePaymentApiProvider, providerProvider);
  }

  @Override
  public void injectMembers(RetrofitPaymentService instance) {
    // Rejects a null instance up front with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets purePaymentApi and then provider; both are overwritten on every call, replacing any
    // earlier values.
    instance.purePaymentApi = purePaymentApiProvider.get();
    instance.provider = providerProvider.get();
  }

  /**
   * Sets only purePaymentApi; there is no null check, so a null instance throws at the assignment.
   */
  public static void injectPurePaymentApi(
      RetrofitPaymentService instance, Provider<PaymentApi> purePaymentApiProvider) {
    instance.purePaymentApi = purePaymentApiProvider.get();
  }

  /**
   * Sets only provider and leaves purePaymentApi as it was.
   */
  public static void injectProvider(
      RetrofitPaymentService instance,
      Provider<CheckAuthTokenObservableProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
