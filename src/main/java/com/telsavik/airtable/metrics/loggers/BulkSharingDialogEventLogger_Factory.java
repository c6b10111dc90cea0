/*
 * Creates BulkSharingDialogEventLogger instances from an ExceptionLogger and a
 * UserSessionRepository kept as providers. On every get() call, each provider is resolved once and
 * both results go to newInstance, which calls the constructor. Because nothing is cached, repeated
 * calls return distinct loggers.
 */
package com.telsavik.airtable.metrics.loggers;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BulkSharingDialogEventLogger_Factory implements Factory<BulkSharingDialogEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public BulkSharingDialogEventLogger_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public BulkSharingDialogEventLogger get() {
    return newInstance(exceptionLoggerProvider.get(), userSessionRepositoryProvider.get());
  }

  /**
   * Returns a new factory for each call and performs no lookups; the providers are only resolved
   * when get() runs.
   */
  public static BulkSharingDialogEventLogger_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new BulkSharingDialogEventLogger_Factory(exceptionLoggerProvider, userSessionRepositoryProvider);
  }

  /**
   * The exception logger comes first, as this constructor expects; a direct call skips the
   * providers entirely.
   */
  public static BulkSharingDialogEventLogger newInstance(ExceptionLogger exceptionLogger,
      UserSessionRepository userSessionRepository) {
    return new BulkSharingDialogEventLogger(exceptionLogger, userSessionRepository);
  }
}
