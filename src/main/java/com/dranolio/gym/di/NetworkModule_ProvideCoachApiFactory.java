package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.coach.RetrofitCoachService;

import javax.a.a_2;

/**
 * The RetrofitCoachService from the provider is returned unchanged, typed as CoachApi. Despite its
 * name, coachApiProvider supplies the wrapper class, not the raw proxy.
 */
public final class NetworkModule_ProvideCoachApiFactory implements c_2<CoachApi> {
  private final NetworkModule module;

  private final a_2<RetrofitCoachService> coachApiProvider;

  public NetworkModule_ProvideCoachApiFactory(NetworkModule module, a_2<RetrofitCoachService> coachApiProvider) {
    this.module = module;
    this.coachApiProvider = coachApiProvider;
  }

  @Override
  public CoachApi get() {
    return e_2.a(
        module.provideCoachApi(coachApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<CoachApi> create(NetworkModule module, a_2<RetrofitCoachService> coachApiProvider) {
    return new NetworkModule_ProvideCoachApiFactory(module, coachApiProvider);
  }
}
