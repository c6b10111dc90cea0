/*
 * Supplies an AirtableApplicationEventLogger built from an ExceptionLogger. get() resolves the
 * ExceptionLogger through the stored Provider and passes it to
 * LoggingModule.Companion.provideAirtableAppLogger, rejecting a null result.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.telsavik.airtable.metrics.loggers.AirtableApplicationEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_Companion_ProvideAirtableAppLoggerFactory implements Factory<AirtableApplicationEventLogger> {
  /**
   * Held as a Provider so the ExceptionLogger is requested anew on each get(); whether that yields
   * the same instance depends on the Provider given.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public LoggingModule_Companion_ProvideAirtableAppLoggerFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public AirtableApplicationEventLogger get() {
    return provideAirtableAppLogger(exceptionLoggerProvider.get());
  }

  public static LoggingModule_Companion_ProvideAirtableAppLoggerFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new LoggingModule_Companion_ProvideAirtableAppLoggerFactory(exceptionLoggerProvider);
  }

  /**
   * A null from the module makes checkNotNull throw a NullPointerException with the message below.
   */
  public static AirtableApplicationEventLogger provideAirtableAppLogger(
      ExceptionLogger exceptionLogger) {
    return Preconditions.checkNotNull(LoggingModule.Companion.provideAirtableAppLogger(exceptionLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
