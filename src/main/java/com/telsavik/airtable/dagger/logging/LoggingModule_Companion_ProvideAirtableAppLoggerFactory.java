/*
 * Supplies an AirtableAppEventLogger to the dependency graph. Each get() pulls an ExceptionLogger
 * from the stored provider and hands it to LoggingModule.Companion.provideAirtableAppLogger.
 * create() only binds the provider; the factory keeps no logger of its own, so every get() call
 * goes through the module method again.
 */
package com.telsavik.airtable.dagger.logging;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.metrics.loggers.AirtableAppEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoggingModule_Companion_ProvideAirtableAppLoggerFactory implements Factory<AirtableAppEventLogger> {
  /**
   * This provider is queried afresh on each get(), so the logger is built with whatever
   * ExceptionLogger the provider yields at that moment.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public LoggingModule_Companion_ProvideAirtableAppLoggerFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public AirtableAppEventLogger get() {
    return provideAirtableAppLogger(exceptionLoggerProvider.get());
  }

  public static LoggingModule_Companion_ProvideAirtableAppLoggerFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new LoggingModule_Companion_ProvideAirtableAppLoggerFactory(exceptionLoggerProvider);
  }

  public static AirtableAppEventLogger provideAirtableAppLogger(ExceptionLogger exceptionLogger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null logger.
    return Preconditions.checkNotNullFromProvides(LoggingModule.Companion.provideAirtableAppLogger(exceptionLogger));
  }
}
