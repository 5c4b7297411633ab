/*
 * Fills RateAppDialog's three package-private fields (presenter, store Uri and app name) from
 * Providers. It can do this for a whole instance at once or one field at a time. Because the
 * fields are package-private, this class must stay in the dialog's package.
 */
package com.dranolio.rateapp;

import android.net.Uri;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateAppDialog_MembersInjector implements MembersInjector<RateAppDialog> {
  private final Provider<RateAppMvp.Presenter> rateAppPresenterProvider;

  private final Provider<Uri> playStoreUriProvider;

  private final Provider<String> appNameProvider;

  /**
   * Stores the three providers; no values are read from them until injection.
   */
  public RateAppDialog_MembersInjector(
      Provider<RateAppMvp.Presenter> rateAppPresenterProvider,
      Provider<Uri> playStoreUriProvider,
      Provider<String> appNameProvider) {
    this.rateAppPresenterProvider = rateAppPresenterProvider;
    this.playStoreUriProvider = playStoreUriProvider;
    this.appNameProvider = appNameProvider;
  }

  public static MembersInjector<RateAppDialog> create(
      Provider<RateAppMvp.Presenter> rateAppPresenterProvider,
      Provider<Uri> playStoreUriProvider,
      Provider<String> appNameProvider) {
    return new RateAppDialog_MembersInjector(
        rateAppPresenterProvider, playStoreUriProvider, appNameProvider);
  }

  /**
   * Rejects a null target with NullPointerException, then calls each provider's get once, in field
   * order, so every injection takes fresh provider results.
   */
  @Override
  public void injectMembers(RateAppDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rateAppPresenter = rateAppPresenterProvider.get();
    instance.playStoreUri = playStoreUriProvider.get();
    instance.appName = appNameProvider.get();
  }

  /**
   * Sets only the presenter, leaving the other fields untouched.
   */
  public static void injectRateAppPresenter(
      RateAppDialog instance, Provider<RateAppMvp.Presenter> rateAppPresenterProvider) {
    instance.rateAppPresenter = rateAppPresenterProvider.get();
  }

  public static void injectPlayStoreUri(
      RateAppDialog instance, Provider<Uri> playStoreUriProvider) {
    instance.playStoreUri = playStoreUriProvider.get();
  }

  public static void injectAppName(RateAppDialog instance, Provider<String> appNameProvider) {
    instance.appName = appNameProvider.get();
  }
}
