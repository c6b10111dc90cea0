/*
 * Builds the HomescreenEventLogger for injection. get() pulls an ExceptionLogger from its provider
 * and passes it to LoggingModule.Companion.provideHomescreenLogger, whose result must be non-null.
 * The provider is resolved on every get(), and nothing in this class caches the logger, so any
 * scoping comes from the surrounding component.
 */
package com.telsavik.airtable.dagger.logging;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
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

  @Override
  public HomescreenEventLogger get() {
    return provideHomescreenLogger(exceptionLoggerProvider.get());
  }

  public static LoggingModule_Companion_ProvideHomescreenLoggerFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new LoggingModule_Companion_ProvideHomescreenLoggerFactory(exceptionLoggerProvider);
  }

  /**
   * A null from the companion method becomes a NullPointerException here rather than reaching the
   * injection site.
   */
  public static HomescreenEventLogger provideHomescreenLogger(ExceptionLogger exceptionLogger) {
    return Preconditions.checkNotNullFromProvides(LoggingModule.Companion.provideHomescreenLogger(exceptionLogger));
  }
}
