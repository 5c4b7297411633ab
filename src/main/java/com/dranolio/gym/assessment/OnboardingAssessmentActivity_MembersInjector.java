/*
 * Fills the six dependency fields of OnboardingAssessmentActivity from javax.inject providers. An
 * injector is built once with all providers through create or the constructor, and injectMembers
 * pulls one instance from each provider on every call. The static inject methods set a single
 * field from a given provider without needing an injector instance.
 */
package com.dranolio.gym.assessment;

import dagger.MembersInjector;

import com.dranolio.gym.assessment.network.AssessmentManager;
import com.dranolio.gym.network.ConnectionStateManager;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class OnboardingAssessmentActivity_MembersInjector implements MembersInjector<OnboardingAssessmentActivity> {
  /**
   * There is one provider per injected field, and each get() call decides whether a shared or a
   * new instance comes back.
   */
  private final Provider<AssessmentManager> assessmentManagerProvider;
  private final Provider<GymUserApi> gymUserApiProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;
  private final Provider<ConnectionStateManager> connectionStateManagerProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injection runs.
   */
  public OnboardingAssessmentActivity_MembersInjector(Provider<AssessmentManager> assessmentManagerProvider, Provider<GymUserApi> gymUserApiProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<ConnectionStateManager> connectionStateManagerProvider, Provider<AuthManager> authManagerProvider, Provider<Gson> gsonProvider) {  
    this.assessmentManagerProvider = assessmentManagerProvider;
    this.gymUserApiProvider = gymUserApiProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.connectionStateManagerProvider = connectionStateManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Factory equal to the constructor, taking the providers in the same order as the fields.
   */
  public static MembersInjector<OnboardingAssessmentActivity> create(Provider<AssessmentManager> assessmentManagerProvider, Provider<GymUserApi> gymUserApiProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<ConnectionStateManager> connectionStateManagerProvider, Provider<AuthManager> authManagerProvider, Provider<Gson> gsonProvider) {  
      return new OnboardingAssessmentActivity_MembersInjector(assessmentManagerProvider, gymUserApiProvider, gymUserManagerProvider, connectionStateManagerProvider, authManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(OnboardingAssessmentActivity instance) {  
    // A null target is rejected before any provider is queried, so no dependency gets created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns all six fields in declaration order. If a provider throws, the earlier fields stay
    // set and the later ones keep their old values.
    instance.assessmentManager = assessmentManagerProvider.get();    instance.gymUserApi = gymUserApiProvider.get();    instance.gymUserManager = gymUserManagerProvider.get();    instance.connectionStateManager = connectionStateManagerProvider.get();    instance.authManager = authManagerProvider.get();    instance.gson = gsonProvider.get();  }

  /**
   * These single-field setters call get() on the provider passed in, not on a stored one, so each
   * can be used on its own for one field.
   */
  public static void injectAssessmentManager(OnboardingAssessmentActivity instance, Provider<AssessmentManager> assessmentManagerProvider) {  
    instance.assessmentManager = assessmentManagerProvider.get();
  }

  public static void injectGymUserApi(OnboardingAssessmentActivity instance, Provider<GymUserApi> gymUserApiProvider) {  
    instance.gymUserApi = gymUserApiProvider.get();
  }

  public static void injectGymUserManager(OnboardingAssessmentActivity instance, Provider<GymUserManager> gymUserManagerProvider) {  
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectConnectionStateManager(OnboardingAssessmentActivity instance, Provider<ConnectionStateManager> connectionStateManagerProvider) {  
    instance.connectionStateManager = connectionStateManagerProvider.get();
  }

  public static void injectAuthManager(OnboardingAssessmentActivity instance, Provider<AuthManager> authManagerProvider) {  
    instance.authManager = authManagerProvider.get();
  }

  public static void injectGson(OnboardingAssessmentActivity instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }
}
