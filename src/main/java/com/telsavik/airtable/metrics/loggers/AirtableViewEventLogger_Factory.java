/*
 * Creates AirtableViewEventLogger instances from an ExceptionLogger and a UserSessionRepository
 * held as providers. Each get() call fetches one value from each provider and hands them to
 * newInstance, which invokes the constructor. As a result, every call produces a new logger.
 */
package com.telsavik.airtable.metrics.loggers;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirtableViewEventLogger_Factory implements Factory<AirtableViewEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public AirtableViewEventLogger_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public AirtableViewEventLogger get() {
    return newInstance(exceptionLoggerProvider.get(), userSessionRepositoryProvider.get());
  }

  /**
   * Each call wraps the given providers in a new factory; nothing is resolved until get() runs.
   */
  public static AirtableViewEventLogger_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new AirtableViewEventLogger_Factory(exceptionLoggerProvider, userSessionRepositoryProvider);
  }

  /**
   * The exception logger comes first, matching this constructor, whereas several neighbouring
   * logger factories take the repository first.
   */
  public static AirtableViewEventLogger newInstance(ExceptionLogger exceptionLogger,
      UserSessionRepository userSessionRepository) {
    return new AirtableViewEventLogger(exceptionLogger, userSessionRepository);
  }
}
