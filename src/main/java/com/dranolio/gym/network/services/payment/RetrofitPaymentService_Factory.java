/*
 * Supplies RetrofitPaymentService objects for Dagger. get() creates a new instance with the no-arg
 * constructor, then passes it through the stored MembersInjector, which sets its fields. Each
 * get() returns a fresh object.
 */
package com.dranolio.gym.network.services.payment;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class RetrofitPaymentService_Factory implements Factory<RetrofitPaymentService> {
  private final MembersInjector<RetrofitPaymentService> retrofitPaymentServiceMembersInjector;

  public RetrofitPaymentService_Factory(
      MembersInjector<RetrofitPaymentService> retrofitPaymentServiceMembersInjector) {
    this.retrofitPaymentServiceMembersInjector = retrofitPaymentServiceMembersInjector;
  }

  @Override
  public RetrofitPaymentService get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        retrofitPaymentServiceMembersInjector, new RetrofitPaymentService());
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<RetrofitPaymentService> create(
      MembersInjector<RetrofitPaymentService> retrofitPaymentServiceMembersInjector) {
    return new RetrofitPaymentService_Factory(retrofitPaymentServiceMembersInjector);
  }
}
