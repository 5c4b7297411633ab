package com.dranolio.gym.rateapp.dagger;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.rateapp.RateAppMvp;
import com.dranolio.rateapp.models.BuildConfigInfo;

import javax.a.a_2;

/**
 * Every get() fetches the model, app name, build info and tracking from their providers and builds
 * a new presenter from them.
 */
public final class RateAppModule_ProvideRateAppPresenterFactory
    implements c_2<RateAppMvp.Presenter> {
  private final RateAppModule module;
  private final a_2<RateAppMvp.Model> modelProvider;
  private final a_2<String> appNameProvider;
  private final a_2<BuildConfigInfo> buildConfigInfoProvider;
  private final a_2<DranolioTracking> trackingProvider;

  public RateAppModule_ProvideRateAppPresenterFactory(
      RateAppModule module,
      a_2<RateAppMvp.Model> modelProvider,
      a_2<String> appNameProvider,
      a_2<BuildConfigInfo> buildConfigInfoProvider,
      a_2<DranolioTracking> trackingProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.appNameProvider = appNameProvider;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public RateAppMvp.Presenter get() {
    // Argument order must match provideRateAppPresenter: model, app name, build info, tracking.
    // Swapping the two typed providers would not compile, but the order should still be kept.
    return e_2.a(
        module.provideRateAppPresenter(modelProvider.get(), appNameProvider.get(), buildConfigInfoProvider.get(), trackingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's arguments and their order exactly.
   */
  public static c_2<RateAppMvp.Presenter> create(
      RateAppModule module,
      a_2<RateAppMvp.Model> modelProvider,
      a_2<String> appNameProvider,
      a_2<BuildConfigInfo> buildConfigInfoProvider,
      a_2<DranolioTracking> trackingProvider) {
    return new RateAppModule_ProvideRateAppPresenterFactory(module, modelProvider, appNameProvider, buildConfigInfoProvider, trackingProvider);
  }
}
