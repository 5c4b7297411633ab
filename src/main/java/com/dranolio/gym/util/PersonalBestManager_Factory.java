package com.dranolio.gym.util;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

/**
 * Each get() creates a new PersonalBestManager. The no-argument constructor leaves its fields
 * unset until MembersInjectors.injectMembers receives it together with the members injector.
 */
public final class PersonalBestManager_Factory implements Factory<PersonalBestManager> {
  private final MembersInjector<PersonalBestManager> personalBestManagerMembersInjector;

  public PersonalBestManager_Factory(MembersInjector<PersonalBestManager> personalBestManagerMembersInjector) {
    this.personalBestManagerMembersInjector = personalBestManagerMembersInjector;
  }

  @Override
  public PersonalBestManager get() {
    return MembersInjectors.injectMembers(
        personalBestManagerMembersInjector, new PersonalBestManager());
  }

  public static Factory<PersonalBestManager> create(
      MembersInjector<PersonalBestManager> personalBestManagerMembersInjector) {
    return new PersonalBestManager_Factory(personalBestManagerMembersInjector);
  }
}
