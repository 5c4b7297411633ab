package com.dranolio.gym.util;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * Each get() creates a new PersonalBestManager. The no-argument constructor leaves its fields
 * unset until d_2.a receives it together with the members injector.
 */
public final class PersonalBestManager_Factory implements c_2<PersonalBestManager> {
  private final b_2<PersonalBestManager> personalBestManagerMembersInjector;

  public PersonalBestManager_Factory(b_2<PersonalBestManager> personalBestManagerMembersInjector) {
    this.personalBestManagerMembersInjector = personalBestManagerMembersInjector;
  }

  @Override
  public PersonalBestManager get() {
    return d_2.a(
        personalBestManagerMembersInjector, new PersonalBestManager());
  }

  public static c_2<PersonalBestManager> create(
      b_2<PersonalBestManager> personalBestManagerMembersInjector) {
    return new PersonalBestManager_Factory(personalBestManagerMembersInjector);
  }
}
