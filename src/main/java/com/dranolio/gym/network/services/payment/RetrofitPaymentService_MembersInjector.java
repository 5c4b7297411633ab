package com.dranolio.gym.network.services.payment;

import b.b_2;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.a.a_2;

/**
 * Sets the two injected fields of RetrofitPaymentService from their providers.
 */
public final class RetrofitPaymentService_MembersInjector
    implements b_2<RetrofitPaymentService> {
  private final a_2<PaymentApi> purePaymentApiProvider;

  private final a_2<CheckAuthTokenObservableProvider> providerProvider;

  public RetrofitPaymentService_MembersInjector(
      a_2<PaymentApi> purePaymentApiProvider,
      a_2<CheckAuthTokenObservableProvider> providerProvider) {
    this.purePaymentApiProvider = purePaymentApiProvider;
    this.providerProvider = providerProvider;
  }

  public static b_2<RetrofitPaymentService> create(
      a_2<PaymentApi> purePaymentApiProvider,
      a_2<CheckAuthTokenObservableProvider> providerProvider) {
    return new RetrofitPaymentService_MembersInjector(
        purePaymentApiProvider, providerProvider);
  }

  /**
   * Fails with a clear message on a null instance. Each provider's get() runs once per injection,
   * API first.
   */
  @Override
  public void injectMembers(RetrofitPaymentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.purePaymentApi = purePaymentApiProvider.get();
    instance.provider = providerProvider.get();
  }

  /**
   * Single-field variants without the null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectPurePaymentApi(
      RetrofitPaymentService instance, a_2<PaymentApi> purePaymentApiProvider) {
    instance.purePaymentApi = purePaymentApiProvider.get();
  }

  public static void injectProvider(
      RetrofitPaymentService instance,
      a_2<CheckAuthTokenObservableProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
