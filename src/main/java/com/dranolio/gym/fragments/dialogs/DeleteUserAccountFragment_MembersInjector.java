/*
 * Sets the api field of DeleteUserAccountFragment from a Dagger provider, calling get on each
 * injection.
 */
package com.dranolio.gym.fragments.dialogs;

import dagger.MembersInjector;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;

import javax.inject.Provider;

public final class DeleteUserAccountFragment_MembersInjector implements MembersInjector<DeleteUserAccountFragment> {
  private final Provider<DranolioUserApi> apiProvider;

  public DeleteUserAccountFragment_MembersInjector(Provider<DranolioUserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<DeleteUserAccountFragment> create(Provider<DranolioUserApi> apiProvider) {
    return new DeleteUserAccountFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(DeleteUserAccountFragment instance) {
    // Null targets fail fast with NullPointerException; the static injectApi below skips this
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new api or a shared one depends on the provider's scope.
    instance.api = apiProvider.get();
  }

  public static void injectApi(DeleteUserAccountFragment instance, Provider<DranolioUserApi> apiProvider) {
    instance.api = apiProvider.get();
  }
}
