package com.dranolio.gym.activities;

import b.b_2;

import com.dranolio.gym.assessment.network.AssessmentApi;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Fills LoginActivity's injected fields from the six suppliers given at construction. The first
 * four fields get the result of b.a.b_2.a. assessmentApi and gson get whatever get() returns at
 * injection time.
 */
public final class LoginActivity_MembersInjector implements b_2<LoginActivity> {
  private final a_2<GymUserApi> userApiLazyProvider;

  private final a_2<AuthManager> authManagerProvider;

  private final a_2<CoachApi> coachApiLazyProvider;

  private final a_2<GymUserManager> gymUserManagerLazyProvider;

  private final a_2<AssessmentApi> assessmentApiProvider;

  private final a_2<Gson> gsonProvider;

  public LoginActivity_MembersInjector(
      a_2<GymUserApi> userApiLazyProvider,
      a_2<AuthManager> authManagerProvider,
      a_2<CoachApi> coachApiLazyProvider,
      a_2<GymUserManager> gymUserManagerLazyProvider,
      a_2<AssessmentApi> assessmentApiProvider,
      a_2<Gson> gsonProvider) {  
    this.userApiLazyProvider = userApiLazyProvider;
    this.authManagerProvider = authManagerProvider;
    this.coachApiLazyProvider = coachApiLazyProvider;
    this.gymUserManagerLazyProvider = gymUserManagerLazyProvider;
    this.assessmentApiProvider = assessmentApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Equivalent to calling the constructor with the same six arguments.
   */
  public static b_2<LoginActivity> create(
      a_2<GymUserApi> userApiLazyProvider,
      a_2<AuthManager> authManagerProvider,
      a_2<CoachApi> coachApiLazyProvider,
      a_2<GymUserManager> gymUserManagerLazyProvider,
      a_2<AssessmentApi> assessmentApiProvider,
      a_2<Gson> gsonProvider) {  
    return new LoginActivity_MembersInjector(userApiLazyProvider, authManagerProvider, coachApiLazyProvider, gymUserManagerLazyProvider, assessmentApiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Null is rejected before any field is written, so an activity is never left partly injected
    // by this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userApiLazy = b.a.b_2.a(userApiLazyProvider);
    instance.authManager = b.a.b_2.a(authManagerProvider);
    instance.coachApiLazy = b.a.b_2.a(coachApiLazyProvider);
    instance.gymUserManagerLazy = b.a.b_2.a(gymUserManagerLazyProvider);
    // get() runs once per injectMembers call, and the activity keeps that instance.
    instance.assessmentApi = assessmentApiProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Each static inject method sets one field exactly as injectMembers does, for callers that
   * inject fields one at a time.
   */
  public static void injectUserApiLazy(LoginActivity instance, a_2<GymUserApi> userApiLazyProvider) {
    instance.userApiLazy = b.a.b_2.a(userApiLazyProvider);
  }

  public static void injectAuthManager(LoginActivity instance, a_2<AuthManager> authManagerProvider) {
    instance.authManager = b.a.b_2.a(authManagerProvider);
  }

  public static void injectCoachApiLazy(LoginActivity instance, a_2<CoachApi> coachApiLazyProvider) {
    instance.coachApiLazy = b.a.b_2.a(coachApiLazyProvider);
  }

  public static void injectGymUserManagerLazy(LoginActivity instance, a_2<GymUserManager> gymUserManagerLazyProvider) {
    instance.gymUserManagerLazy = b.a.b_2.a(gymUserManagerLazyProvider);
  }

  
  public static void injectAssessmentApi(LoginActivity instance, a_2<AssessmentApi> assessmentApiProvider) {
    instance.assessmentApi = assessmentApiProvider.get();
  }

  
  public static void injectGson(LoginActivity instance, a_2<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
