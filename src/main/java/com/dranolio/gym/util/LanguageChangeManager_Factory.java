package com.dranolio.gym.util;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * Each get() creates a new LanguageChangeManager and passes it to d_2.a together with the members
 * injector.
 */
public final class LanguageChangeManager_Factory implements c_2<LanguageChangeManager> {
  private final b_2<LanguageChangeManager> languageChangeManagerMembersInjector;

  public LanguageChangeManager_Factory(b_2<LanguageChangeManager> languageChangeManagerMembersInjector) {  
    this.languageChangeManagerMembersInjector = languageChangeManagerMembersInjector;
  }

  @Override
  public LanguageChangeManager get() {  
    return d_2.a(
        languageChangeManagerMembersInjector, new LanguageChangeManager());
  }

  public static c_2<LanguageChangeManager> create(b_2<LanguageChangeManager> languageChangeManagerMembersInjector) {  
    return new LanguageChangeManager_Factory(languageChangeManagerMembersInjector);
  }
}
