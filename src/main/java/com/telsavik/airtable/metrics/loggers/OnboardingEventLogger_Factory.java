/*
 * Produces OnboardingEventLogger instances from an ExceptionLogger and a UserSessionRepository
 * supplied through providers. On each get() call, both providers are resolved and their values are
 * passed to newInstance, which runs the constructor. No result is stored here, so each call yields
 * a new logger.
 */
package com.telsavik.airtable.metrics.loggers;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingEventLogger_Factory implements Factory<OnboardingEventLogger> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public OnboardingEventLogger_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public OnboardingEventLogger get() {
    return newInstance(exceptionLoggerProvider.get(), userSessionRepositoryProvider.get());
  }

  /**
   * Each call returns a new factory around the providers; the providers are only queried later,
   * inside get().
   */
  public static OnboardingEventLogger_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new OnboardingEventLogger_Factory(exceptionLoggerProvider, userSessionRepositoryProvider);
  }

  /**
   * The exception logger precedes the repository, following this constructor's parameter order.
   */
  public static OnboardingEventLogger newInstance(ExceptionLogger exceptionLogger,
      UserSessionRepository userSessionRepository) {
    return new OnboardingEventLogger(exceptionLogger, userSessionRepository);
  }
}
