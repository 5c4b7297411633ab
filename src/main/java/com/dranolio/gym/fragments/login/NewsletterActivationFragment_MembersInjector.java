package com.dranolio.gym.fragments.login;

import b.b_2;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Fills the fragment's four injected fields from their providers.
 */
public final class NewsletterActivationFragment_MembersInjector implements b_2<NewsletterActivationFragment> {
  private final a_2<DranolioUserApi> userApiProvider;
  private final a_2<AuthManager> authManagerProvider;
  private final a_2<Gson> gsonProvider;
  private final a_2<UserObjectStore> userStoreProvider;

  public NewsletterActivationFragment_MembersInjector(a_2<DranolioUserApi> userApiProvider, a_2<AuthManager> authManagerProvider, a_2<Gson> gsonProvider, a_2<UserObjectStore> userStoreProvider) {  
    this.userApiProvider = userApiProvider;  
    this.authManagerProvider = authManagerProvider;  
    this.gsonProvider = gsonProvider;  
    this.userStoreProvider = userStoreProvider;  
  }

  public static b_2<NewsletterActivationFragment> create(a_2<DranolioUserApi> userApiProvider, a_2<AuthManager> authManagerProvider, a_2<Gson> gsonProvider, a_2<UserObjectStore> userStoreProvider) {  
      return new NewsletterActivationFragment_MembersInjector(userApiProvider, authManagerProvider, gsonProvider, userStoreProvider);
  }

  @Override
  public void injectMembers(NewsletterActivationFragment instance) {  
    // Fails fast rather than writing fields on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again. Whether fragments share an instance therefore
    // depends on how each provider is scoped.
    instance.userApi = userApiProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.userStore = userStoreProvider.get();
  }

  /**
   * These static helpers set one field each, so a single dependency can be injected without the
   * others.
   */
  public static void injectUserApi(NewsletterActivationFragment instance, a_2<DranolioUserApi> userApiProvider) {
    instance.userApi = userApiProvider.get();
  }

  public static void injectAuthManager(NewsletterActivationFragment instance, a_2<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }

  public static void injectGson(NewsletterActivationFragment instance, a_2<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectUserStore(NewsletterActivationFragment instance, a_2<UserObjectStore> userStoreProvider) {
    instance.userStore = userStoreProvider.get();
  }
}
