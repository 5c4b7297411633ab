/*
 * Exposes LoggerModule's TriageLogger binding as a Dagger Factory. Each get() asks the module
 * again and throws a NullPointerException if the module returns null.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.logging.TriageLogger;

public final class LoggerModule_ProvideTriageLoggerFactory implements Factory<TriageLogger> {
  private final LoggerModule module;

  public LoggerModule_ProvideTriageLoggerFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public TriageLogger get() {
    return Preconditions.checkNotNull(
        module.provideTriageLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, typed as the Factory interface.
   */
  public static Factory<TriageLogger> create(LoggerModule module) {
    return new LoggerModule_ProvideTriageLoggerFactory(module);
  }
}
