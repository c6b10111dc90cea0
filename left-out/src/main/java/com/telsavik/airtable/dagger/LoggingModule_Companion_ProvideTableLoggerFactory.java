/*
 * Supplies a TableEventLogger by passing an ExceptionLogger, fetched from the stored Provider on
 * each get(), to LoggingModule.Companion.provideTableLogger and rejecting a null result.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_Companion_ProvideTableLoggerFactory implements Factory<TableEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public LoggingModule_Companion_ProvideTableLoggerFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public TableEventLogger get() {
    return provideTableLogger(exceptionLoggerProvider.get());
  }

  /**
   * Only stores the Provider; nothing is requested until get() runs.
   */
  public static LoggingModule_Companion_ProvideTableLoggerFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new LoggingModule_Companion_ProvideTableLoggerFactory(exceptionLoggerProvider);
  }

  /**
   * Static form of get() for callers that already hold an ExceptionLogger; a null return from the
   * module is thrown as a NullPointerException with the message below.
   */
  public static TableEventLogger provideTableLogger(ExceptionLogger exceptionLogger) {
    return Preconditions.checkNotNull(LoggingModule.Companion.provideTableLogger(exceptionLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
