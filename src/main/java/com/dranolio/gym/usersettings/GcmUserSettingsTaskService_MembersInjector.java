/*
 * Fills the two injected fields of GcmUserSettingsTaskService, the settings API and the user
 * object store, from providers given at construction. injectMembers sets both after a null check,
 * while the static helpers each set a single field with no check. The fields are package-private
 * or protected in the service, which is why this class sits in the same package.
 */
package com.dranolio.gym.usersettings;

import dagger.MembersInjector;

import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.gym.user.UserObjectStore;

import javax.inject.Provider;

public final class GcmUserSettingsTaskService_MembersInjector implements MembersInjector<GcmUserSettingsTaskService> {
  private final Provider<UserSettingsApi> userSettingsApiProvider;

  private final Provider<UserObjectStore> userObjectStoreProvider;

  public GcmUserSettingsTaskService_MembersInjector(Provider<UserSettingsApi> userSettingsApiProvider, Provider<UserObjectStore> userObjectStoreProvider) {  
    this.userSettingsApiProvider = userSettingsApiProvider;
    this.userObjectStoreProvider = userObjectStoreProvider;
  }

  public static MembersInjector<GcmUserSettingsTaskService> create(Provider<UserSettingsApi> userSettingsApiProvider, Provider<UserObjectStore> userObjectStoreProvider) {  
      return new GcmUserSettingsTaskService_MembersInjector(userSettingsApiProvider, userObjectStoreProvider);
  }

  @Override
  public void injectMembers(GcmUserSettingsTaskService instance) {  
    // A null instance is rejected before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on both providers anew.
    instance.userSettingsApi = userSettingsApiProvider.get();
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectUserSettingsApi(GcmUserSettingsTaskService instance, Provider<UserSettingsApi> userSettingsApiProvider) {
    instance.userSettingsApi = userSettingsApiProvider.get();
  }

  public static void injectUserObjectStore(GcmUserSettingsTaskService instance, Provider<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }
}
