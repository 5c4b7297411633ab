/*
 * Copies dependencies from six Providers into a FacebookEnabledFragment's fields. A component
 * builds it through create or the constructor, which keep one provider per field. Later it calls
 * injectMembers on a fragment, which asks each provider for a value at that moment and writes it
 * to the matching field. The static inject methods do the same for one field each and need no
 * instance of this class, so a subclass injector can fill these inherited fields without holding
 * this injector.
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
 * Fills the six fields of FacebookEnabledFragment. The subclass injectors set the same fields
 * through the static inject methods below.
 */
public final class FacebookEnabledFragment_MembersInjector implements MembersInjector<FacebookEnabledFragment> {
  /**
   * One provider per injected field; get is called on every injection, so each fragment receives
   * whatever the provider returns at that time.
   */
  private final Provider<UserObjectStore> userObjectStoreProvider;
  private final Provider<DranolioUserApi> dranolioApiProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<TriageLogger> triageLoggerProvider;
  private final Provider<LoginManager> loginManagerProvider;
  /**
   * The locale is injected as a plain String, not as a java.util.Locale.
   */
  private final Provider<String> localeProvider;

  public FacebookEnabledFragment_MembersInjector(Provider<UserObjectStore> userObjectStoreProvider, Provider<DranolioUserApi> dranolioApiProvider, Provider<Gson> gsonProvider, Provider<TriageLogger> triageLoggerProvider, Provider<LoginManager> loginManagerProvider, Provider<String> localeProvider) {  
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.dranolioApiProvider = dranolioApiProvider;
    this.gsonProvider = gsonProvider;
    this.triageLoggerProvider = triageLoggerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<FacebookEnabledFragment> create(Provider<UserObjectStore> userObjectStoreProvider, Provider<DranolioUserApi> dranolioApiProvider, Provider<Gson> gsonProvider, Provider<TriageLogger> triageLoggerProvider, Provider<LoginManager> loginManagerProvider, Provider<String> localeProvider) {  
    return new FacebookEnabledFragment_MembersInjector(userObjectStoreProvider, dranolioApiProvider, gsonProvider, triageLoggerProvider, loginManagerProvider, localeProvider);
  }

  @Override
  public void injectMembers(FacebookEnabledFragment instance) {  
    // Checked before any field is written, so a null instance fails without side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if a provider throws, the fields before it stay set
    // and the rest keep their old values.
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.dranolioApi = dranolioApiProvider.get();
    instance.gson = gsonProvider.get();
    instance.triageLogger = triageLoggerProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.locale = localeProvider.get();
  }

  /**
   * Unlike injectMembers, the static setters do not check for null; a null instance fails with a
   * NullPointerException at the field write.
   */
  public static void injectUserObjectStore(FacebookEnabledFragment instance, Provider<UserObjectStore> userObjectStoreProvider) {  
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectDranolioApi(FacebookEnabledFragment instance, Provider<DranolioUserApi> dranolioApiProvider) {  
    instance.dranolioApi = dranolioApiProvider.get();
  }

  public static void injectGson(FacebookEnabledFragment instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }

  public static void injectTriageLogger(FacebookEnabledFragment instance, Provider<TriageLogger> triageLoggerProvider) {  
    instance.triageLogger = triageLoggerProvider.get();
  }

  public static void injectLoginManager(FacebookEnabledFragment instance, Provider<LoginManager> loginManagerProvider) {  
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectLocale(FacebookEnabledFragment instance, Provider<String> localeProvider) {  
    instance.locale = localeProvider.get();
  }
}
