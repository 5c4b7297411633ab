/*
 * Fills the nine dependency fields of a PurchaseBaseActivity through Dagger's MembersInjector
 * interface. The constructor and create only store the providers. injectMembers rejects a null
 * target, calls get() on eight providers and assigns the results, while the auth-token provider is
 * handed over unresolved. Nine static inject methods each set one field on an existing instance
 * without an injector object, following the same rule injectMembers uses for that field. No field
 * is read here, so calling injectMembers again simply replaces every field with whatever the
 * providers then return.
 */
package com.dranolio.gym.activities;

import dagger.MembersInjector;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.network.ConnectionStateManager;
import com.dranolio.gym.network.services.payment.PaymentApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.payment.CorePaymentManager;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class PurchaseBaseActivity_MembersInjector
    implements MembersInjector<PurchaseBaseActivity> {
  /**
   * One provider per injected field, each final and set once in the constructor.
   */
  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<CorePaymentManager> corePaymentManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GymUserApi> userApiProvider;

  private final Provider<UserObjectStore> userObjectStoreProvider;

  private final Provider<GymUserManager> gymUserManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ConnectionStateManager> connectionStateManagerProvider;

  private final Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider;

  /**
   * Stores the nine providers without calling any of them, so no dependency is created yet.
   */
  public PurchaseBaseActivity_MembersInjector(Provider<PaymentApi> paymentApiProvider, Provider<CorePaymentManager> corePaymentManagerProvider, Provider<Gson> gsonProvider, Provider<GymUserApi> userApiProvider, Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<AuthManager> authManagerProvider, Provider<ConnectionStateManager> connectionStateManagerProvider, Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider) {  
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
   * Forwards its arguments to the constructor in the same order; each call returns a new injector.
   */
  public static MembersInjector<PurchaseBaseActivity> create(Provider<PaymentApi> paymentApiProvider, Provider<CorePaymentManager> corePaymentManagerProvider, Provider<Gson> gsonProvider, Provider<GymUserApi> userApiProvider, Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<AuthManager> authManagerProvider, Provider<ConnectionStateManager> connectionStateManagerProvider, Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider) {  
    return new PurchaseBaseActivity_MembersInjector(paymentApiProvider, corePaymentManagerProvider, gsonProvider, userApiProvider, userObjectStoreProvider, gymUserManagerProvider, authManagerProvider, connectionStateManagerProvider, checkAuthTokenObservableProvider);
  }

  @Override
  public void injectMembers(PurchaseBaseActivity instance) {
    // Checked before any get(), so a null target causes no dependency to be created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order. If a provider throws, the fields before it are
    // already set and the rest keep their old values.
    instance.paymentApi = paymentApiProvider.get();
    instance.corePaymentManager = corePaymentManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.userApi = userApiProvider.get();
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.connectionStateManager = connectionStateManagerProvider.get();
    // The provider itself is passed on; PurchaseBaseActivity calls get() on it each time
    // claimPurchase runs.
    instance.checkAuthTokenObservableProviderProvider = checkAuthTokenObservableProvider;
  }

  /**
   * None of these helpers checks for null, so a null instance ends in a NullPointerException.
   */
  public static void injectPaymentApi(PurchaseBaseActivity instance, Provider<PaymentApi> paymentApiProvider) {
    instance.paymentApi = paymentApiProvider.get();
  }

  public static void injectCorePaymentManager(PurchaseBaseActivity instance, Provider<CorePaymentManager> corePaymentManagerProvider) {
    instance.corePaymentManager = corePaymentManagerProvider.get();
  }

  public static void injectGson(PurchaseBaseActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectUserApi(PurchaseBaseActivity instance, Provider<GymUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }

  public static void injectUserObjectStore(PurchaseBaseActivity instance, Provider<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectGymUserManager(PurchaseBaseActivity instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectAuthManager(PurchaseBaseActivity instance, Provider<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }

  public static void injectConnectionStateManager(PurchaseBaseActivity instance, Provider<ConnectionStateManager> connectionStateManagerProvider) {
    instance.connectionStateManager = connectionStateManagerProvider.get();
  }

  /**
   * The only helper that stores the provider instead of its value, matching what injectMembers
   * does for this field.
   */
  public static void injectCheckAuthTokenObservableProviderProvider(PurchaseBaseActivity instance, Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProviderProvider) {
    instance.checkAuthTokenObservableProviderProvider = checkAuthTokenObservableProviderProvider;
  }
}
