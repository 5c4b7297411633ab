package com.dranolio.gym.fragments.dialogs;

import b.b_2;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;

import javax.a.a_2;

/**
 * Sets the api field of DeleteUserAccountFragment from the provider.
 */
public final class DeleteUserAccountFragment_MembersInjector implements b_2<DeleteUserAccountFragment> {
  private final a_2<DranolioUserApi> apiProvider;

  public DeleteUserAccountFragment_MembersInjector(a_2<DranolioUserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static b_2<DeleteUserAccountFragment> create(a_2<DranolioUserApi> apiProvider) {
    return new DeleteUserAccountFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(DeleteUserAccountFragment instance) {
    // A null fragment is rejected with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectApi(DeleteUserAccountFragment instance, a_2<DranolioUserApi> apiProvider) {
    instance.api = apiProvider.get();
  }
}
