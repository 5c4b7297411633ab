package com.dranolio.rateapp;

import android.net.Uri;

import b.b_2;

import javax.a.a_2;

/**
 * Fills the three package-private fields of RateAppDialog. Each provider is read once per
 * injection, so the dialog keeps whatever instance it received at that time.
 */
public final class RateAppDialog_MembersInjector implements b_2<RateAppDialog> {
  private final a_2<RateAppMvp.Presenter> rateAppPresenterProvider;

  private final a_2<Uri> playStoreUriProvider;

  private final a_2<String> appNameProvider;

  public RateAppDialog_MembersInjector(
      a_2<RateAppMvp.Presenter> rateAppPresenterProvider,
      a_2<Uri> playStoreUriProvider,
      a_2<String> appNameProvider) {
    this.rateAppPresenterProvider = rateAppPresenterProvider;
    this.playStoreUriProvider = playStoreUriProvider;
    this.appNameProvider = appNameProvider;
  }

  public static b_2<RateAppDialog> create(
      a_2<RateAppMvp.Presenter> rateAppPresenterProvider,
      a_2<Uri> playStoreUriProvider,
      a_2<String> appNameProvider) {
    return new RateAppDialog_MembersInjector(
        rateAppPresenterProvider, playStoreUriProvider, appNameProvider);
  }

  @Override
  public void injectMembers(RateAppDialog instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rateAppPresenter = rateAppPresenterProvider.get();
    instance.playStoreUri = playStoreUriProvider.get();
    instance.appName = appNameProvider.get();
  }

  /**
   * These single-field variants each read one provider and do not check instance for null.
   */
  public static void injectRateAppPresenter(
      RateAppDialog instance, a_2<RateAppMvp.Presenter> rateAppPresenterProvider) {
    instance.rateAppPresenter = rateAppPresenterProvider.get();
  }

  public static void injectPlayStoreUri(
      RateAppDialog instance, a_2<Uri> playStoreUriProvider) {
    instance.playStoreUri = playStoreUriProvider.get();
  }

  public static void injectAppName(RateAppDialog instance, a_2<String> appNameProvider) {
    instance.appName = appNameProvider.get();
  }
}
