/*
 * Supplies an ApplicationEventLogger by calling LoggingModule.Companion.provideBaseLogger. It
 * takes the same ExceptionLogger input as the other LoggingModule factories in this package.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_Companion_ProvideBaseLoggerFactory implements Factory<ApplicationEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public LoggingModule_Companion_ProvideBaseLoggerFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ApplicationEventLogger get() {
    return provideBaseLogger(exceptionLoggerProvider.get());
  }

  /**
   * Wraps the Provider without resolving it, so creating the factory triggers no ExceptionLogger
   * lookup.
   */
  public static LoggingModule_Companion_ProvideBaseLoggerFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new LoggingModule_Companion_ProvideBaseLoggerFactory(exceptionLoggerProvider);
  }

  /**
   * Usable without a factory instance when an ExceptionLogger is already at hand; throws a
   * NullPointerException if the module returns null.
   */
  public static ApplicationEventLogger provideBaseLogger(ExceptionLogger exceptionLogger) {
    return Preconditions.checkNotNull(LoggingModule.Companion.provideBaseLogger(exceptionLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
