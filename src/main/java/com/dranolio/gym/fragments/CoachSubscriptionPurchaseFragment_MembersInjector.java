/*
 * Dagger member injector for CoachSubscriptionPurchaseFragment: it holds one Provider per
 * dependency and, in injectMembers, writes a user object store, a gym user manager and a payment
 * manager into the fragment's fields. The static inject methods each set a single field, so a
 * caller can fill one dependency alone.
 */
package com.dranolio.gym.fragments;

import dagger.MembersInjector;

import com.dranolio.gym.payment.CorePaymentManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;

import javax.inject.Provider;

public final class CoachSubscriptionPurchaseFragment_MembersInjector implements MembersInjector<CoachSubscriptionPurchaseFragment> {
  private final Provider<UserObjectStore> userObjectStoreProvider;
  private final Provider<GymUserManager> gymUserManagerProvider;
  private final Provider<CorePaymentManager> corePaymentManagerProvider;
  /**
   * Providers are only stored here; none is called until injection, and each injectMembers call
   * asks them again.
   */
  public CoachSubscriptionPurchaseFragment_MembersInjector(Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<CorePaymentManager> corePaymentManagerProvider) {  
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.corePaymentManagerProvider = corePaymentManagerProvider;
  }

  public static MembersInjector<CoachSubscriptionPurchaseFragment> create(Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider, Provider<CorePaymentManager> corePaymentManagerProvider) {  
    return new CoachSubscriptionPurchaseFragment_MembersInjector(userObjectStoreProvider, gymUserManagerProvider, corePaymentManagerProvider);
  }

  @Override
  public void injectMembers(CoachSubscriptionPurchaseFragment instance) {  
    // A null fragment fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order; if a provider throws, the fields before it are already
    // set and the rest are not.
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.corePaymentManager = corePaymentManagerProvider.get();
  }

  /**
   * Unlike injectMembers, the static setters do no null check on the instance.
   */
  public static void injectUserObjectStore(CoachSubscriptionPurchaseFragment instance, Provider<UserObjectStore> userObjectStoreProvider) {  
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectGymUserManager(CoachSubscriptionPurchaseFragment instance, Provider<GymUserManager> gymUserManagerProvider) {  
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectCorePaymentManager(CoachSubscriptionPurchaseFragment instance, Provider<CorePaymentManager> corePaymentManagerProvider) {  
    instance.corePaymentManager = corePaymentManagerProvider.get();
  }
}
