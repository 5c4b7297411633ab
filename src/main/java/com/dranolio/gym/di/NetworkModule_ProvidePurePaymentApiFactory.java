/*
 * Yields a PaymentApi straight from a Retrofit via providePurePaymentApi, while
 * NetworkModule_ProvidePaymentApiFactory yields the same type from a RetrofitPaymentService; which
 * one a consumer receives depends on how each is bound.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.payment.PaymentApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePurePaymentApiFactory implements Factory<PaymentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePurePaymentApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    // A null from the module method is turned into a NullPointerException here rather than handed
    // to the caller.
    return Preconditions.checkNotNull(
        module.providePurePaymentApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentApi> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePurePaymentApiFactory(module, retrofitProvider);
  }
}
