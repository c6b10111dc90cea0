/*
 * Builds InterfaceEventLogger instances from an ExceptionLogger and a UserSessionRepository held
 * as providers. Each get() call pulls one value from each provider, in that order, and passes them
 * to newInstance. Because nothing is kept between calls, every call yields a new logger.
 */
package com.telsavik.airtable.metrics.loggers;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterfaceEventLogger_Factory implements Factory<InterfaceEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public InterfaceEventLogger_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public InterfaceEventLogger get() {
    return newInstance(exceptionLoggerProvider.get(), userSessionRepositoryProvider.get());
  }

  /**
   * Builds a new factory around the two providers; no value is fetched until get() is called.
   */
  public static InterfaceEventLogger_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new InterfaceEventLogger_Factory(exceptionLoggerProvider, userSessionRepositoryProvider);
  }

  /**
   * The exception logger comes first, matching this constructor; a direct call bypasses the
   * providers.
   */
  public static InterfaceEventLogger newInstance(ExceptionLogger exceptionLogger,
      UserSessionRepository userSessionRepository) {
    return new InterfaceEventLogger(exceptionLogger, userSessionRepository);
  }
}
