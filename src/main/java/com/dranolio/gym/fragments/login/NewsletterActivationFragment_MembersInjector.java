/*
 * Fills the four dependency fields of a NewsletterActivationFragment from javax.inject Providers.
 * The Providers are fixed at construction. Each injectMembers call asks every Provider for one
 * value and assigns it. A Provider that returns a new object each time therefore gives each
 * fragment its own instance. The static inject methods each set one field and can be used on their
 * own.
 */
package com.dranolio.gym.fragments.login;

import dagger.MembersInjector;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Holds Providers rather than values, so one injector can serve any number of fragments.
 */
public final class NewsletterActivationFragment_MembersInjector implements MembersInjector<NewsletterActivationFragment> {
  private final Provider<DranolioUserApi> userApiProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<UserObjectStore> userStoreProvider;

  public NewsletterActivationFragment_MembersInjector(Provider<DranolioUserApi> userApiProvider, Provider<AuthManager> authManagerProvider, Provider<Gson> gsonProvider, Provider<UserObjectStore> userStoreProvider) {  
    this.userApiProvider = userApiProvider;  
    this.authManagerProvider = authManagerProvider;  
    this.gsonProvider = gsonProvider;  
    this.userStoreProvider = userStoreProvider;  
  }

  public static MembersInjector<NewsletterActivationFragment> create(Provider<DranolioUserApi> userApiProvider, Provider<AuthManager> authManagerProvider, Provider<Gson> gsonProvider, Provider<UserObjectStore> userStoreProvider) {  
      return new NewsletterActivationFragment_MembersInjector(userApiProvider, authManagerProvider, gsonProvider, userStoreProvider);
  }

  @Override
  public void injectMembers(NewsletterActivationFragment instance) {  
    // Null is rejected before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the order userApi, authManager, gson, userStore; if a Provider
    // throws, the fields after it stay unset.
    instance.userApi = userApiProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.userStore = userStoreProvider.get();
  }

  /**
   * Calls get on the given Provider every time, so two calls may assign different objects.
   */
  public static void injectUserApi(NewsletterActivationFragment instance, Provider<DranolioUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }

  public static void injectAuthManager(NewsletterActivationFragment instance, Provider<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }

  public static void injectGson(NewsletterActivationFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectUserStore(NewsletterActivationFragment instance, Provider<UserObjectStore> userStoreProvider) {
    instance.userStore = userStoreProvider.get();
  }
}
