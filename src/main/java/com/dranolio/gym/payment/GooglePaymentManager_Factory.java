/*
 * Dagger factory for GooglePaymentManager: each get call reads the context and public key
 * providers once and builds a new manager, so instances are not shared. CorePaymentManager builds
 * its own GooglePaymentManager in its constructor rather than using this factory.
 */
package com.dranolio.gym.payment;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePaymentManager_Factory implements Factory<GooglePaymentManager> {

  private final Provider<Context> contextProvider;
  private final Provider<String> publicKeyProvider;

  public GooglePaymentManager_Factory(
      Provider<Context> contextProvider,
      Provider<String> publicKeyProvider) {
    this.contextProvider = contextProvider;
    this.publicKeyProvider = publicKeyProvider;
  }

  @Override
  public GooglePaymentManager get() {
    return new GooglePaymentManager(contextProvider.get(), publicKeyProvider.get());
  }

  public static Factory<GooglePaymentManager> create(
      Provider<Context> contextProvider,
      Provider<String> publicKeyProvider) {
    return new GooglePaymentManager_Factory(contextProvider, publicKeyProvider);
  }
}
