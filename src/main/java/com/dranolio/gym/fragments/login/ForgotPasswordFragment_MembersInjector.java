/*
 * Dagger injector for ForgotPasswordFragment: it holds providers for the user API and Gson, and
 * injectMembers writes the current value of each into the fragment's fields; the static helpers
 * set one field each for reuse by other injectors.
 */
package com.dranolio.gym.fragments.login;

import dagger.MembersInjector;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<DranolioUserApi> userApiProvider;
  private final Provider<Gson> gsonProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<DranolioUserApi> userApiProvider, Provider<Gson> gsonProvider) {  
    this.userApiProvider = userApiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(Provider<DranolioUserApi> userApiProvider, Provider<Gson> gsonProvider) {  
    return new ForgotPasswordFragment_MembersInjector(userApiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {  
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userApi = userApiProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * No null check here; callers must pass a real instance.
   */
  public static void injectUserApi(ForgotPasswordFragment instance, Provider<DranolioUserApi> userApiProvider) {  
    instance.userApi = userApiProvider.get();
  }

  public static void injectGson(ForgotPasswordFragment instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }
}
