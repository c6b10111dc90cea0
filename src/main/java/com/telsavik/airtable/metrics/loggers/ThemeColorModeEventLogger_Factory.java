/*
 * Builds ThemeColorModeEventLogger instances from an ExceptionLogger and a UserSessionRepository
 * kept as providers. Each get() call fetches one value from each provider and passes them to
 * newInstance, which invokes the constructor. Because no result is held between calls, repeated
 * calls return distinct loggers.
 */
package com.telsavik.airtable.metrics.loggers;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemeColorModeEventLogger_Factory implements Factory<ThemeColorModeEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public ThemeColorModeEventLogger_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public ThemeColorModeEventLogger get() {
    return newInstance(exceptionLoggerProvider.get(), userSessionRepositoryProvider.get());
  }

  /**
   * Returns a new factory around the given providers; neither provider is resolved until get()
   * runs.
   */
  public static ThemeColorModeEventLogger_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new ThemeColorModeEventLogger_Factory(exceptionLoggerProvider, userSessionRepositoryProvider);
  }

  /**
   * The exception logger comes first, as this constructor expects; a direct call bypasses both
   * providers.
   */
  public static ThemeColorModeEventLogger newInstance(ExceptionLogger exceptionLogger,
      UserSessionRepository userSessionRepository) {
    return new ThemeColorModeEventLogger(exceptionLogger, userSessionRepository);
  }
}
