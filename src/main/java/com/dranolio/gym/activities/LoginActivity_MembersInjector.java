/*
 * Copies dependencies from Provider suppliers into LoginActivity's protected fields. create wraps
 * the constructor and builds the injector once, after which injectMembers can run for each
 * activity instance. The static inject methods each set one field from a supplier passed in by the
 * caller.
 */
package com.dranolio.gym.activities;

import dagger.MembersInjector;

import com.dranolio.gym.assessment.network.AssessmentApi;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Fills LoginActivity's injected fields from the six suppliers given at construction. The first
 * four fields get the result of dagger.internal.DoubleCheckLazy.create. assessmentApi and gson get whatever get() returns at
 * injection time.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Kept for the injector's lifetime, so every injectMembers call reads from the same suppliers.
   */
  private final Provider<GymUserApi> userApiLazyProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<CoachApi> coachApiLazyProvider;

  private final Provider<GymUserManager> gymUserManagerLazyProvider;

  private final Provider<AssessmentApi> assessmentApiProvider;

  private final Provider<Gson> gsonProvider;

  public LoginActivity_MembersInjector(
      Provider<GymUserApi> userApiLazyProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<CoachApi> coachApiLazyProvider,
      Provider<GymUserManager> gymUserManagerLazyProvider,
      Provider<AssessmentApi> assessmentApiProvider,
      Provider<Gson> gsonProvider) {  
    this.userApiLazyProvider = userApiLazyProvider;
    this.authManagerProvider = authManagerProvider;
    this.coachApiLazyProvider = coachApiLazyProvider;
    this.gymUserManagerLazyProvider = gymUserManagerLazyProvider;
    this.assessmentApiProvider = assessmentApiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<GymUserApi> userApiLazyProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<CoachApi> coachApiLazyProvider,
      Provider<GymUserManager> gymUserManagerLazyProvider,
      Provider<AssessmentApi> assessmentApiProvider,
      Provider<Gson> gsonProvider) {  
    return new LoginActivity_MembersInjector(userApiLazyProvider, authManagerProvider, coachApiLazyProvider, gymUserManagerLazyProvider, assessmentApiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fails with an exception before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheckLazy calls the provider on the first get() only and then returns the cached
    // object; each injection builds a new wrapper.
    instance.userApiLazy = dagger.internal.DoubleCheckLazy.create(userApiLazyProvider);
    instance.authManager = dagger.internal.DoubleCheckLazy.create(authManagerProvider);
    instance.coachApiLazy = dagger.internal.DoubleCheckLazy.create(coachApiLazyProvider);
    instance.gymUserManagerLazy = dagger.internal.DoubleCheckLazy.create(gymUserManagerLazyProvider);
    // These two are resolved eagerly; whether instances are shared between activities depends on
    // the provider's scope.
    instance.assessmentApi = assessmentApiProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Works like the matching line in injectMembers but without the null check, so a null instance
   * fails on the field write.
   */
  public static void injectUserApiLazy(LoginActivity instance, Provider<GymUserApi> userApiLazyProvider) {
    instance.userApiLazy = dagger.internal.DoubleCheckLazy.create(userApiLazyProvider);
  }

  public static void injectAuthManager(LoginActivity instance, Provider<AuthManager> authManagerProvider) {
    instance.authManager = dagger.internal.DoubleCheckLazy.create(authManagerProvider);
  }

  public static void injectCoachApiLazy(LoginActivity instance, Provider<CoachApi> coachApiLazyProvider) {
    instance.coachApiLazy = dagger.internal.DoubleCheckLazy.create(coachApiLazyProvider);
  }

  public static void injectGymUserManagerLazy(LoginActivity instance, Provider<GymUserManager> gymUserManagerLazyProvider) {
    instance.gymUserManagerLazy = dagger.internal.DoubleCheckLazy.create(gymUserManagerLazyProvider);
  }

  
  public static void injectAssessmentApi(LoginActivity instance, Provider<AssessmentApi> assessmentApiProvider) {
    instance.assessmentApi = assessmentApiProvider.get();
  }

  
  public static void injectGson(LoginActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
