package com.dranolio.gym.activities;

import b.b_2;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.network.ConnectionStateManager;
import com.dranolio.gym.network.services.payment.PaymentApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.payment.CorePaymentManager;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Fills the nine injectable fields of a PurchaseBaseActivity from sources that this injector keeps
 * for its whole lifetime. The same injector can fill any number of instances.
 */
public final class PurchaseBaseActivity_MembersInjector
    implements b_2<PurchaseBaseActivity> {
  private final a_2<PaymentApi> paymentApiProvider;

  private final a_2<CorePaymentManager> corePaymentManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<GymUserApi> userApiProvider;

  private final a_2<UserObjectStore> userObjectStoreProvider;

  private final a_2<GymUserManager> gymUserManagerProvider;

  private final a_2<AuthManager> authManagerProvider;

  private final a_2<ConnectionStateManager> connectionStateManagerProvider;

  private final a_2<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider;

  /**
   * Only stores the sources. None is asked for a value until injectMembers runs.
   */
  public PurchaseBaseActivity_MembersInjector(a_2<PaymentApi> paymentApiProvider, a_2<CorePaymentManager> corePaymentManagerProvider, a_2<Gson> gsonProvider, a_2<GymUserApi> userApiProvider, a_2<UserObjectStore> userObjectStoreProvider, a_2<GymUserManager> gymUserManagerProvider, a_2<AuthManager> authManagerProvider, a_2<ConnectionStateManager> connectionStateManagerProvider, a_2<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider) {  
    this.paymentApiProvider = paymentApiProvider;
    this.corePaymentManagerProvider = corePaymentManagerProvider;
    this.gsonProvider = gsonProvider;
    this.userApiProvider = userApiProvider;
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.connectionStateManagerProvider = connectionStateManagerProvider;
    this.checkAuthTokenObservableProvider = checkAuthTokenObservableProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static b_2<PurchaseBaseActivity> create(a_2<PaymentApi> paymentApiProvider, a_2<CorePaymentManager> corePaymentManagerProvider, a_2<Gson> gsonProvider, a_2<GymUserApi> userApiProvider, a_2<UserObjectStore> userObjectStoreProvider, a_2<GymUserManager> gymUserManagerProvider, a_2<AuthManager> authManagerProvider, a_2<ConnectionStateManager> connectionStateManagerProvider, a_2<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider) {  
    return new PurchaseBaseActivity_MembersInjector(paymentApiProvider, corePaymentManagerProvider, gsonProvider, userApiProvider, userObjectStoreProvider, gymUserManagerProvider, authManagerProvider, connectionStateManagerProvider, checkAuthTokenObservableProvider);
  }

  @Override
  public void injectMembers(PurchaseBaseActivity instance) {
    // A null instance fails here, before any source is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each source is asked once per call, in this order. Calling again replaces every field.
    instance.paymentApi = paymentApiProvider.get();
    instance.corePaymentManager = corePaymentManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.userApi = userApiProvider.get();
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.connectionStateManager = connectionStateManagerProvider.get();
    // Stores the source itself rather than a value. claimPurchase calls get() on it at claim time,
    // so each claim draws its own value.
    instance.checkAuthTokenObservableProviderProvider = checkAuthTokenObservableProvider;
  }

  /**
   * Each static inject method sets exactly one field and leaves the rest untouched, so fields can
   * be filled one at a time.
   */
  public static void injectPaymentApi(PurchaseBaseActivity instance, a_2<PaymentApi> paymentApiProvider) {
    instance.paymentApi = paymentApiProvider.get();
  }

  public static void injectCorePaymentManager(PurchaseBaseActivity instance, a_2<CorePaymentManager> corePaymentManagerProvider) {
    instance.corePaymentManager = corePaymentManagerProvider.get();
  }

  public static void injectGson(PurchaseBaseActivity instance, a_2<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectUserApi(PurchaseBaseActivity instance, a_2<GymUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }

  public static void injectUserObjectStore(PurchaseBaseActivity instance, a_2<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectGymUserManager(PurchaseBaseActivity instance, a_2<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectAuthManager(PurchaseBaseActivity instance, a_2<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }

  public static void injectConnectionStateManager(PurchaseBaseActivity instance, a_2<ConnectionStateManager> connectionStateManagerProvider) {
    instance.connectionStateManager = connectionStateManagerProvider.get();
  }

  /**
   * Like injectMembers, this stores the source rather than a value from it.
   */
  public static void injectCheckAuthTokenObservableProviderProvider(PurchaseBaseActivity instance, a_2<CheckAuthTokenObservableProvider> checkAuthTokenObservableProviderProvider) {
    instance.checkAuthTokenObservableProviderProvider = checkAuthTokenObservableProviderProvider;
  }
}
