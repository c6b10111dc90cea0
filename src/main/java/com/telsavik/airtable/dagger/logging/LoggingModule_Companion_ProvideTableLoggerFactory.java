/*
 * Supplies a TableEventLogger to the dependency graph. It pulls an ExceptionLogger from the stored
 * provider and passes it to LoggingModule.Companion.provideTableLogger. Each get() repeats this
 * lookup and the module call, because the factory caches nothing.
 */
package com.telsavik.airtable.dagger.logging;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoggingModule_Companion_ProvideTableLoggerFactory implements Factory<TableEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public LoggingModule_Companion_ProvideTableLoggerFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public TableEventLogger get() {
    // The provider is resolved at call time, not at construction, so no ExceptionLogger is
    // obtained until a table logger is requested.
    return provideTableLogger(exceptionLoggerProvider.get());
  }

  public static LoggingModule_Companion_ProvideTableLoggerFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new LoggingModule_Companion_ProvideTableLoggerFactory(exceptionLoggerProvider);
  }

  public static TableEventLogger provideTableLogger(ExceptionLogger exceptionLogger) {
    // The module's return value must be non-null, otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(LoggingModule.Companion.provideTableLogger(exceptionLogger));
  }
}
