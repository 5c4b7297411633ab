package com.dranolio.gym.util;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

/**
 * Each get() creates a new LanguageChangeManager and passes it to MembersInjectors.injectMembers together with the members
 * injector.
 */
public final class LanguageChangeManager_Factory implements Factory<LanguageChangeManager> {
  private final MembersInjector<LanguageChangeManager> languageChangeManagerMembersInjector;

  public LanguageChangeManager_Factory(MembersInjector<LanguageChangeManager> languageChangeManagerMembersInjector) {  
    this.languageChangeManagerMembersInjector = languageChangeManagerMembersInjector;
  }

  @Override
  public LanguageChangeManager get() {  
    // Each call makes a new LanguageChangeManager and fills its protected fields through the
    // members injector before returning it.
    return MembersInjectors.injectMembers(
        languageChangeManagerMembersInjector, new LanguageChangeManager());
  }

  public static Factory<LanguageChangeManager> create(MembersInjector<LanguageChangeManager> languageChangeManagerMembersInjector) {  
    return new LanguageChangeManager_Factory(languageChangeManagerMembersInjector);
  }
}
