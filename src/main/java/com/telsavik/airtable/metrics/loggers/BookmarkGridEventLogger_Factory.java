/*
 * Produces BookmarkGridEventLogger instances from a UserSessionRepository and an ExceptionLogger
 * supplied through providers. The providers are stored when the factory is built. Each get()
 * resolves both values and passes them to newInstance, which constructs a new logger, since this
 * class keeps no result.
 */
package com.telsavik.airtable.metrics.loggers;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookmarkGridEventLogger_Factory implements Factory<BookmarkGridEventLogger> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public BookmarkGridEventLogger_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public BookmarkGridEventLogger get() {
    return newInstance(userSessionRepositoryProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Each call wraps the given providers in a new factory; neither provider is asked for a value
   * until get() is called.
   */
  public static BookmarkGridEventLogger_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new BookmarkGridEventLogger_Factory(userSessionRepositoryProvider, exceptionLoggerProvider);
  }

  /**
   * The repository comes before the exception logger, matching this constructor; a direct call
   * skips the providers.
   */
  public static BookmarkGridEventLogger newInstance(UserSessionRepository userSessionRepository,
      ExceptionLogger exceptionLogger) {
    return new BookmarkGridEventLogger(userSessionRepository, exceptionLogger);
  }
}
