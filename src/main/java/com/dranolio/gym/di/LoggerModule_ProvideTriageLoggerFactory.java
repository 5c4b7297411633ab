package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.logging.TriageLogger;

/**
 * Each get() calls provideTriageLogger(). That returns a new DefaultTriageLogger unless a subclass
 * overrides it.
 */
public final class LoggerModule_ProvideTriageLoggerFactory implements c_2<TriageLogger> {
  private final LoggerModule module;

  public LoggerModule_ProvideTriageLoggerFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public TriageLogger get() {
    return e_2.a(
        module.provideTriageLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<TriageLogger> create(LoggerModule module) {
    return new LoggerModule_ProvideTriageLoggerFactory(module);
  }
}
