/*
 * Supplies a DatabaseCleaner on request: each get() builds a new instance with the no-argument
 * constructor and fills its DAO fields through the injector passed to create.
 */
package com.dranolio.gym.db;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class DatabaseCleaner_Factory implements Factory<DatabaseCleaner> {
  private final MembersInjector<DatabaseCleaner> databaseCleanerMembersInjector;

  public DatabaseCleaner_Factory(MembersInjector<DatabaseCleaner> databaseCleanerMembersInjector) {
    this.databaseCleanerMembersInjector = databaseCleanerMembersInjector;
  }

  @Override
  public DatabaseCleaner get() {
    return MembersInjectors.injectMembers(databaseCleanerMembersInjector, new DatabaseCleaner());
  }

  public static Factory<DatabaseCleaner> create(MembersInjector<DatabaseCleaner> databaseCleanerMembersInjector) {    return new DatabaseCleaner_Factory(databaseCleanerMembersInjector);  }
}
