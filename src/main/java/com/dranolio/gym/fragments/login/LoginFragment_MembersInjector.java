/*
 * Injects a LoginFragment with the same six dependencies as its parent class. It keeps one
 * provider per dependency, and injectMembers hands each provider to the matching static setter of
 * FacebookEnabledFragment_MembersInjector, which calls get and writes the field. A new injected
 * field in the parent needs a matching setter call here as well.
 */
package com.dranolio.gym.fragments.login;

import dagger.MembersInjector;

import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.UserObjectStore;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * All fields of LoginFragment belong to FacebookEnabledFragment, so they are set through that class's
 * injector.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<UserObjectStore> userObjectStoreProvider;
  private final Provider<DranolioUserApi> dranolioApiProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<TriageLogger> triageLoggerProvider;
  private final Provider<LoginManager> loginManagerProvider;
  /**
   * Provider order matches the parent injector's constructor, so create takes the same arguments
   * in both.
   */
  private final Provider<String> localeProvider;

  public LoginFragment_MembersInjector(Provider<UserObjectStore> userObjectStoreProvider, Provider<DranolioUserApi> dranolioApiProvider, Provider<Gson> gsonProvider, Provider<TriageLogger> triageLoggerProvider, Provider<LoginManager> loginManagerProvider, Provider<String> localeProvider) {  
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.dranolioApiProvider = dranolioApiProvider;
    this.gsonProvider = gsonProvider;
    this.triageLoggerProvider = triageLoggerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<UserObjectStore> userObjectStoreProvider, Provider<DranolioUserApi> dranolioApiProvider, Provider<Gson> gsonProvider, Provider<TriageLogger> triageLoggerProvider, Provider<LoginManager> loginManagerProvider, Provider<String> localeProvider) {  
    return new LoginFragment_MembersInjector(userObjectStoreProvider, dranolioApiProvider, gsonProvider, triageLoggerProvider, loginManagerProvider, localeProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {  
    // The parent's static setters do not check for null, so the check happens here, before the
    // first of them runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls follow the parent's field order; a LoginFragment is accepted wherever a
    // FacebookEnabledFragment is expected.
    FacebookEnabledFragment_MembersInjector.injectUserObjectStore(instance, userObjectStoreProvider);
    FacebookEnabledFragment_MembersInjector.injectDranolioApi(instance, dranolioApiProvider);
    FacebookEnabledFragment_MembersInjector.injectGson(instance, gsonProvider);
    FacebookEnabledFragment_MembersInjector.injectTriageLogger(instance, triageLoggerProvider);
    FacebookEnabledFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider);
    FacebookEnabledFragment_MembersInjector.injectLocale(instance, localeProvider);
  }
}
