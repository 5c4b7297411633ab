package com.dranolio.gym.activities;

import b.b_2;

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

import javax.a.a_2;

/**
 * Fills the injectable fields of an OnboardingOptionsActivity from ten sources that this injector
 * keeps for its whole lifetime. One injector can fill any number of instances.
 */
public final class OnboardingOptionsActivity_MembersInjector
    implements b_2<OnboardingOptionsActivity> {
  private final a_2<PaymentApi> paymentApiProvider;

  private final a_2<CorePaymentManager> corePaymentManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<GymUserApi> userApiProvider;

  private final a_2<UserObjectStore> userObjectStoreProvider;

  private final a_2<GymUserManager> gymUserManagerProvider;

  private final a_2<AuthManager> authManagerProvider;

  private final a_2<ConnectionStateManager> connectionStateManagerProvider;

  private final a_2<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider;

  private final a_2<AssessmentManager> assessmentManagerProvider;

  /**
   * Only stores each source. None is asked for a value until injectMembers runs.
   */
  public OnboardingOptionsActivity_MembersInjector(a_2<PaymentApi> paymentApiProvider, a_2<CorePaymentManager> corePaymentManagerProvider, a_2<Gson> gsonProvider, a_2<GymUserApi> userApiProvider, a_2<UserObjectStore> userObjectStoreProvider, a_2<GymUserManager> gymUserManagerProvider, a_2<AuthManager> authManagerProvider, a_2<ConnectionStateManager> connectionStateManagerProvider, a_2<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider, a_2<AssessmentManager> assessmentManagerProvider) {  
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
   * Takes the same arguments in the same order as the constructor.
   */
  public static b_2<OnboardingOptionsActivity> create(a_2<PaymentApi> paymentApiProvider, a_2<CorePaymentManager> corePaymentManagerProvider, a_2<Gson> gsonProvider, a_2<GymUserApi> userApiProvider, a_2<UserObjectStore> userObjectStoreProvider, a_2<GymUserManager> gymUserManagerProvider, a_2<AuthManager> authManagerProvider, a_2<ConnectionStateManager> connectionStateManagerProvider, a_2<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider, a_2<AssessmentManager> assessmentManagerProvider) {  
    return new OnboardingOptionsActivity_MembersInjector(paymentApiProvider, corePaymentManagerProvider, gsonProvider, userApiProvider, userObjectStoreProvider, gymUserManagerProvider, authManagerProvider, connectionStateManagerProvider, checkAuthTokenObservableProvider, assessmentManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingOptionsActivity instance) {
    // A null instance fails here, before any source is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each source is asked once per injectMembers call, in this order. The values stay on the
    // instance until it is injected again.
    instance.paymentApi = paymentApiProvider.get();
    instance.corePaymentManager = corePaymentManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.userApi = userApiProvider.get();
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.connectionStateManager = connectionStateManagerProvider.get();
    // This field receives the source itself, not a value from it. The activity calls get() on it
    // each time it claims a purchase, not at injection time.
    instance.checkAuthTokenObservableProviderProvider = checkAuthTokenObservableProvider;
    instance.assessmentManager = assessmentManagerProvider.get();
  }

  /**
   * Sets only assessmentManager and leaves every other field as it was.
   */
  public static void injectAssessmentManager(OnboardingOptionsActivity instance, a_2<AssessmentManager> assessmentManagerProvider) {
    instance.assessmentManager = assessmentManagerProvider.get();
  }
}
