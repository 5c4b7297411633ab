/*
 * Dagger factory for the rate-app presenter, the end of the chain built by the other factories
 * here. Each get pulls the model, app name, build info and tracking from their providers, then
 * passes them to the module's provideRateAppPresenter, which builds a new RateAppPresenter. If the
 * model provider is the model factory, each presenter gets its own new model.
 */
package com.dranolio.gym.rateapp.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.rateapp.RateAppMvp;
import com.dranolio.rateapp.models.BuildConfigInfo;

import javax.inject.Provider;

public final class RateAppModule_ProvideRateAppPresenterFactory
    implements Factory<RateAppMvp.Presenter> {
  private final RateAppModule module;
  /**
   * Each provider is asked for its value only when get runs, not when this factory is built.
   */
  private final Provider<RateAppMvp.Model> modelProvider;
  private final Provider<String> appNameProvider;
  private final Provider<BuildConfigInfo> buildConfigInfoProvider;
  private final Provider<DranolioTracking> trackingProvider;

  public RateAppModule_ProvideRateAppPresenterFactory(
      RateAppModule module,
      Provider<RateAppMvp.Model> modelProvider,
      Provider<String> appNameProvider,
      Provider<BuildConfigInfo> buildConfigInfoProvider,
      Provider<DranolioTracking> trackingProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.appNameProvider = appNameProvider;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public RateAppMvp.Presenter get() {
    // Arguments are passed in the order provideRateAppPresenter declares them. A null presenter
    // makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRateAppPresenter(modelProvider.get(), appNameProvider.get(), buildConfigInfoProvider.get(), trackingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateAppMvp.Presenter> create(
      RateAppModule module,
      Provider<RateAppMvp.Model> modelProvider,
      Provider<String> appNameProvider,
      Provider<BuildConfigInfo> buildConfigInfoProvider,
      Provider<DranolioTracking> trackingProvider) {
    return new RateAppModule_ProvideRateAppPresenterFactory(module, modelProvider, appNameProvider, buildConfigInfoProvider, trackingProvider);
  }
}
