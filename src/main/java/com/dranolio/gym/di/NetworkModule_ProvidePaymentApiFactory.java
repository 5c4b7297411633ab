/*
 * Supplies PaymentApi by pulling a RetrofitPaymentService from implProvider, passing it to
 * NetworkModule.providePaymentApi and rejecting a null result.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.payment.PaymentApi;
import com.dranolio.gym.network.services.payment.RetrofitPaymentService;

import javax.inject.Provider;

public final class NetworkModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final NetworkModule module;

  /**
   * Queried once per get(); this factory stores no result, so whether callers share one instance
   * depends on the provider and on scoping outside it.
   */
  private final Provider<RetrofitPaymentService> implProvider;

  public NetworkModule_ProvidePaymentApiFactory(
      NetworkModule module, Provider<RetrofitPaymentService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PaymentApi get() {
    return Preconditions.checkNotNull(
        module.providePaymentApi(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentApi> create(
      NetworkModule module, Provider<RetrofitPaymentService> implProvider) {
    // create only wraps the arguments; nothing is fetched until get() runs.
    return new NetworkModule_ProvidePaymentApiFactory(module, implProvider);
  }
}
