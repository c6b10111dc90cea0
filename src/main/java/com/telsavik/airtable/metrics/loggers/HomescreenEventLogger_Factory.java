/*
 * Creates HomescreenEventLogger instances from a single ExceptionLogger provider. Each get() call
 * resolves that provider and constructs a new logger through newInstance.
 */
package com.telsavik.airtable.metrics.loggers;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomescreenEventLogger_Factory implements Factory<HomescreenEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public HomescreenEventLogger_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public HomescreenEventLogger get() {
    return newInstance(exceptionLoggerProvider.get());
  }

  /**
   * Returns a new factory that wraps the provider without resolving it.
   */
  public static HomescreenEventLogger_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new HomescreenEventLogger_Factory(exceptionLoggerProvider);
  }

  /**
   * Takes only the exception logger, unlike the other logger factories, which also pass a
   * UserSessionRepository.
   */
  public static HomescreenEventLogger newInstance(ExceptionLogger exceptionLogger) {
    return new HomescreenEventLogger(exceptionLogger);
  }
}
