/*
 * Supplies a HomescreenEventLogger: each get() fetches an ExceptionLogger from the stored Provider
 * and passes it to LoggingModule.Companion.provideHomescreenLogger, whose result must not be null.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_Companion_ProvideHomescreenLoggerFactory implements Factory<HomescreenEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public LoggingModule_Companion_ProvideHomescreenLoggerFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Resolves the ExceptionLogger first, then calls the static method below, so an exception thrown
   * by the Provider stops the chain before the module runs.
   */
  @Override
  public HomescreenEventLogger get() {
    return provideHomescreenLogger(exceptionLoggerProvider.get());
  }

  public static LoggingModule_Companion_ProvideHomescreenLoggerFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new LoggingModule_Companion_ProvideHomescreenLoggerFactory(exceptionLoggerProvider);
  }

  /**
   * checkNotNull turns a null result into a NullPointerException carrying the message below.
   */
  public static HomescreenEventLogger provideHomescreenLogger(ExceptionLogger exceptionLogger) {
    return Preconditions.checkNotNull(LoggingModule.Companion.provideHomescreenLogger(exceptionLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
