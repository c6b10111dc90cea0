/*
 * Creates RecordEventLogger instances from a UserSessionRepository and an ExceptionLogger held as
 * providers. Every get() call resolves both providers and hands their values to newInstance, which
 * calls the constructor. This class keeps no instance, so each call returns a new logger.
 */
package com.telsavik.airtable.metrics.loggers;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecordEventLogger_Factory implements Factory<RecordEventLogger> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RecordEventLogger_Factory(Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public RecordEventLogger get() {
    return newInstance(userSessionRepositoryProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Wraps the providers in a new factory on each call without resolving either one.
   */
  public static RecordEventLogger_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RecordEventLogger_Factory(userSessionRepositoryProvider, exceptionLoggerProvider);
  }

  /**
   * The repository comes first, matching this constructor, which is the reverse of several sibling
   * factories in this package.
   */
  public static RecordEventLogger newInstance(UserSessionRepository userSessionRepository,
      ExceptionLogger exceptionLogger) {
    return new RecordEventLogger(userSessionRepository, exceptionLogger);
  }
}
