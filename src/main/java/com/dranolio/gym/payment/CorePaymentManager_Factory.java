/*
 * Dagger factory that builds a CorePaymentManager from four providers: the payment API, the auth
 * manager, an Android context and a locale string. Each get call asks every provider for a value
 * and creates a new manager, so each manager has its own product cache and its own billing helper.
 */
package com.dranolio.gym.payment;

import android.content.Context;

import dagger.internal.Factory;

import com.dranolio.gym.network.services.payment.PaymentApi;
import com.dranolio.gym.user.AuthManager;

import javax.inject.Provider;

public final class CorePaymentManager_Factory implements Factory<CorePaymentManager> {

  private final Provider<PaymentApi> paymentApiProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<String> localeProvider;

  public CorePaymentManager_Factory(
      Provider<PaymentApi> paymentApiProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<Context> contextProvider,
      Provider<String> localeProvider) {
    this.paymentApiProvider = paymentApiProvider;
    this.authManagerProvider = authManagerProvider;
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public CorePaymentManager get() {
    // The arguments follow the constructor order; the String provider becomes the locale sent with
    // the product request.
    return new CorePaymentManager(paymentApiProvider.get(), authManagerProvider.get(), contextProvider.get(), localeProvider.get());
  }

  public static Factory<CorePaymentManager> create(
      Provider<PaymentApi> paymentApiProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<Context> contextProvider,
      Provider<String> localeProvider) {
    return new CorePaymentManager_Factory(paymentApiProvider, authManagerProvider, contextProvider, localeProvider);
  }
}
