/*
 * Supplies CoachApi by taking a RetrofitCoachService from the provider and passing it through the
 * module, which returns it unchanged as the interface.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.coach.RetrofitCoachService;

import javax.inject.Provider;

public final class NetworkModule_ProvideCoachApiFactory implements Factory<CoachApi> {
  private final NetworkModule module;

  /**
   * Despite the field name, this provider yields the RetrofitCoachService implementation, not the
   * Retrofit-generated CoachApi proxy.
   */
  private final Provider<RetrofitCoachService> coachApiProvider;

  public NetworkModule_ProvideCoachApiFactory(NetworkModule module, Provider<RetrofitCoachService> coachApiProvider) {
    this.module = module;
    this.coachApiProvider = coachApiProvider;
  }

  @Override
  public CoachApi get() {
    // Each call reads the provider again. The module performs only an upcast, and a null result
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCoachApi(coachApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoachApi> create(NetworkModule module, Provider<RetrofitCoachService> coachApiProvider) {
    return new NetworkModule_ProvideCoachApiFactory(module, coachApiProvider);
  }
}
