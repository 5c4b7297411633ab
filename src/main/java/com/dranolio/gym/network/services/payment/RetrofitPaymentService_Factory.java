package com.dranolio.gym.network.services.payment;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * Builds RetrofitPaymentService instances for dependency injection.
 */
public final class RetrofitPaymentService_Factory implements c_2<RetrofitPaymentService> {
  private final b_2<RetrofitPaymentService> retrofitPaymentServiceMembersInjector;

  public RetrofitPaymentService_Factory(
      b_2<RetrofitPaymentService> retrofitPaymentServiceMembersInjector) {
    this.retrofitPaymentServiceMembersInjector = retrofitPaymentServiceMembersInjector;
  }

  /**
   * Creates a new instance on every call; this class does not cache it.
   */
  @Override
  public RetrofitPaymentService get() {
    return d_2.a(
        retrofitPaymentServiceMembersInjector, new RetrofitPaymentService());
  }

  public static c_2<RetrofitPaymentService> create(
      b_2<RetrofitPaymentService> retrofitPaymentServiceMembersInjector) {
    return new RetrofitPaymentService_Factory(retrofitPaymentServiceMembersInjector);
  }
}
