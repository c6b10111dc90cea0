/*
 * Supplies an AndroidApplicationEventLogger to the dependency graph. get() reads an
 * ExceptionLogger from its provider and passes it to
 * LoggingModule.Companion.provideAndroidAppLogger. The factory holds only that provider and caches
 * no result, so each get() repeats the lookup and the module call.
 */
package com.telsavik.airtable.dagger.logging;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.metrics.loggers.AndroidApplicationEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoggingModule_Companion_ProvideAndroidAppLoggerFactory implements Factory<AndroidApplicationEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public LoggingModule_Companion_ProvideAndroidAppLoggerFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public AndroidApplicationEventLogger get() {
    // The provider is resolved inside get() rather than in the constructor, which defers creating
    // the ExceptionLogger until a logger is actually requested.
    return provideAndroidAppLogger(exceptionLoggerProvider.get());
  }

  public static LoggingModule_Companion_ProvideAndroidAppLoggerFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new LoggingModule_Companion_ProvideAndroidAppLoggerFactory(exceptionLoggerProvider);
  }

  public static AndroidApplicationEventLogger provideAndroidAppLogger(
      ExceptionLogger exceptionLogger) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(LoggingModule.Companion.provideAndroidAppLogger(exceptionLogger));
  }
}
