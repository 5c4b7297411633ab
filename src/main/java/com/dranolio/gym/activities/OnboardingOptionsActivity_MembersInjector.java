/*
 * Fills the dependency fields of an OnboardingOptionsActivity through Dagger's MembersInjector
 * interface. The constructor and create only store ten Providers, and nothing is resolved until
 * injectMembers runs. injectMembers first rejects a null target and then assigns each field in
 * turn. Nine of the fields are the ones PurchaseBaseActivity_MembersInjector sets, and the tenth
 * is assessmentManager. The single static helper sets only assessmentManager on an existing
 * instance.
 */
package com.dranolio.gym.activities;

import dagger.MembersInjector;

import com.dranolio.gym.assessment.network.AssessmentManager;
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

public final class OnboardingOptionsActivity_MembersInjector
    implements MembersInjector<OnboardingOptionsActivity> {
  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<CorePaymentManager> corePaymentManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GymUserApi> userApiProvider;

  private final Provider<UserObjectStore> userObjectStoreProvider;

  private final Provider<GymUserManager> gymUserManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ConnectionStateManager> connectionStateManagerProvider;

  /**
   * Kept as a Provider and handed to the activity as it is, not resolved here.
   */
  private final Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider;

  private final Provider<AssessmentManager> assessmentManagerProvider;

  /**
   * Only stores references and calls no provider, so building an injector creates no dependency.
   */
  public OnboardingOptionsActivity_MembersInjector(Provider<PaymentApi> paymentApiProvider, Provider<CorePaymentManager> corePaymentManagerProvider, Provider<Gson> gsonProvider, Provider<GymUserApi> userApiProvider, Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<AuthManager> authManagerProvider, Provider<ConnectionStateManager> connectionStateManagerProvider, Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider, Provider<AssessmentManager> assessmentManagerProvider) {  
    this.paymentApiProvider = paymentApiProvider;
    this.corePaymentManagerProvider = corePaymentManagerProvider;
    this.gsonProvider = gsonProvider;
    this.userApiProvider = userApiProvider;
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.connectionStateManagerProvider = connectionStateManagerProvider;
    this.checkAuthTokenObservableProvider = checkAuthTokenObservableProvider;
    this.assessmentManagerProvider = assessmentManagerProvider;
  }

  /**
   * Forwards its ten arguments to the constructor in the same order; each call returns a new
   * injector.
   */
  public static MembersInjector<OnboardingOptionsActivity> create(Provider<PaymentApi> paymentApiProvider, Provider<CorePaymentManager> corePaymentManagerProvider, Provider<Gson> gsonProvider, Provider<GymUserApi> userApiProvider, Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<AuthManager> authManagerProvider, Provider<ConnectionStateManager> connectionStateManagerProvider, Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider, Provider<AssessmentManager> assessmentManagerProvider) {  
    return new OnboardingOptionsActivity_MembersInjector(paymentApiProvider, corePaymentManagerProvider, gsonProvider, userApiProvider, userObjectStoreProvider, gymUserManagerProvider, authManagerProvider, connectionStateManagerProvider, checkAuthTokenObservableProvider, assessmentManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingOptionsActivity instance) {
    // The null check comes first, so a null target fails before any provider's get() is called and
    // no dependency is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per injection, in this order; whether it returns a new object or a
    // shared one depends on how the provider is bound.
    instance.paymentApi = paymentApiProvider.get();
    instance.corePaymentManager = corePaymentManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.userApi = userApiProvider.get();
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.connectionStateManager = connectionStateManagerProvider.get();
    // Unlike the other fields, this one receives the provider itself, so the activity calls get()
    // later; PurchaseBaseActivity does so each time claimPurchase runs.
    instance.checkAuthTokenObservableProviderProvider = checkAuthTokenObservableProvider;
    instance.assessmentManager = assessmentManagerProvider.get();
  }

  /**
   * Sets only assessmentManager and leaves every other field untouched; there is no null check, so
   * a null instance ends in a NullPointerException.
   */
  public static void injectAssessmentManager(OnboardingOptionsActivity instance, Provider<AssessmentManager> assessmentManagerProvider) {
    instance.assessmentManager = assessmentManagerProvider.get();
  }
}
