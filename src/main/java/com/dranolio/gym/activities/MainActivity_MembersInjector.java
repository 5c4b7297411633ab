/*
 * Fills the injected fields of a MainActivity from seventeen providers, which are held from
 * construction on. The constructor, or create, stores the providers. injectMembers then writes a
 * value from each provider straight into the activity's fields, so those fields cannot be private.
 * get runs again on every injectMembers call, so whether two activities share an instance depends
 * on the provider. Exactly one field receives a provider instead of a value.
 */
package com.dranolio.gym.activities;

import dagger.MembersInjector;

import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.network.ConnectionStateManager;
import com.dranolio.gym.network.TranslationsDownloader;
import com.dranolio.gym.network.WorkoutDownloader;
import com.dranolio.gym.network.services.payment.PaymentApi;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.payment.CorePaymentManager;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.rateapp.RateAppManager;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of activities.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<CorePaymentManager> corePaymentManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GymUserApi> userApiProvider;

  private final Provider<UserObjectStore> userObjectStoreProvider;

  private final Provider<GymUserManager> gymUserManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ConnectionStateManager> connectionStateManagerProvider;

  /**
   * Only stored and handed to the activity; injectMembers never calls get on it.
   */
  private final Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider;

  private final Provider<WorkoutDownloader> workoutDownloaderProvider;

  private final Provider<TranslationsDownloader> translationsDownloaderProvider;

  private final Provider<TriageLogger> triageLoggerProvider;

  private final Provider<DranolioUserApi> dranolioUserApiProvider;

  private final Provider<DranolioTracking> trackingProvider;

  /**
   * Supplies a plain String, which injectMembers stores once as the activity's locale.
   */
  private final Provider<String> localeProvider;

  private final Provider<RateAppManager> rateAppManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Stores each argument unchanged; no argument is checked for null here.
   */
  public MainActivity_MembersInjector(Provider<PaymentApi> paymentApiProvider, Provider<CorePaymentManager> corePaymentManagerProvider, Provider<Gson> gsonProvider, Provider<GymUserApi> userApiProvider, Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<AuthManager> authManagerProvider, Provider<ConnectionStateManager> connectionStateManagerProvider, Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider, Provider<WorkoutDownloader> workoutDownloaderProvider, Provider<TranslationsDownloader> translationsDownloaderProvider, Provider<TriageLogger> triageLoggerProvider, Provider<DranolioUserApi> dranolioUserApiProvider, Provider<DranolioTracking> trackingProvider, Provider<String> localeProvider, Provider<RateAppManager> rateAppManagerProvider, Provider<DaoSession> daoSessionProvider) {  
    this.paymentApiProvider = paymentApiProvider;
    this.corePaymentManagerProvider = corePaymentManagerProvider;
    this.gsonProvider = gsonProvider;
    this.userApiProvider = userApiProvider;
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.connectionStateManagerProvider = connectionStateManagerProvider;
    this.checkAuthTokenObservableProvider = checkAuthTokenObservableProvider;
    this.workoutDownloaderProvider = workoutDownloaderProvider;
    this.translationsDownloaderProvider = translationsDownloaderProvider;
    this.triageLoggerProvider = triageLoggerProvider;
    this.dranolioUserApiProvider = dranolioUserApiProvider;
    this.trackingProvider = trackingProvider;
    this.localeProvider = localeProvider;
    this.rateAppManagerProvider = rateAppManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Passes its arguments straight to the constructor, in the same order.
   */
  public static MembersInjector<MainActivity> create(Provider<PaymentApi> paymentApiProvider, Provider<CorePaymentManager> corePaymentManagerProvider, Provider<Gson> gsonProvider, Provider<GymUserApi> userApiProvider, Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<AuthManager> authManagerProvider, Provider<ConnectionStateManager> connectionStateManagerProvider, Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider, Provider<WorkoutDownloader> workoutDownloaderProvider, Provider<TranslationsDownloader> translationsDownloaderProvider, Provider<TriageLogger> triageLoggerProvider, Provider<DranolioUserApi> dranolioUserApiProvider, Provider<DranolioTracking> trackingProvider, Provider<String> localeProvider, Provider<RateAppManager> rateAppManagerProvider, Provider<DaoSession> daoSessionProvider) {  
    return new MainActivity_MembersInjector(paymentApiProvider, corePaymentManagerProvider, gsonProvider, userApiProvider, userObjectStoreProvider, gymUserManagerProvider, authManagerProvider, connectionStateManagerProvider, checkAuthTokenObservableProvider, workoutDownloaderProvider, translationsDownloaderProvider, triageLoggerProvider, dranolioUserApiProvider, trackingProvider, localeProvider, rateAppManagerProvider, daoSessionProvider);
  }

  /**
   * Fields are written one at a time with no rollback: if a provider's get throws, the fields
   * written before it stay set and the rest stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Fails before any provider is called, so no provider runs for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.paymentApi = paymentApiProvider.get();
    instance.corePaymentManager = corePaymentManagerProvider.get();
    instance.gson = gsonProvider.get();
    // userApiProvider is called here and again for gymUserApi below; the two fields hold the same
    // object only if the provider returns the same one.
    instance.userApi = userApiProvider.get();
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.connectionStateManager = connectionStateManagerProvider.get();
    // Unlike every other line, this stores the Provider itself, so injection obtains no
    // CheckAuthTokenObservableProvider instance and any get on it is left to the activity.
    instance.checkAuthTokenObservableProviderProvider = checkAuthTokenObservableProvider;
    // The String is read once here; a later change in what the provider returns does not reach
    // this activity.
    instance.locale = localeProvider.get();
    instance.tracking = trackingProvider.get();
    instance.translationsDownloader = translationsDownloaderProvider.get();
    instance.rateAppManager = rateAppManagerProvider.get();
    instance.workoutDownloader = workoutDownloaderProvider.get();
    instance.dranolioUserApi = dranolioUserApiProvider.get();
    // Same key as userApi above, so Dagger takes both fields from one provider.
    instance.gymUserApi = userApiProvider.get();
    instance.triageLogger = triageLoggerProvider.get();
    instance.daoSession = daoSessionProvider.get();
  }
}
