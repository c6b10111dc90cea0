/*
 * Builds AiGenerateEventLogger objects from a UserSessionRepository and an ExceptionLogger held as
 * providers. The providers are captured at construction. Every get() resolves both providers and
 * calls the constructor through newInstance, so each call yields a new logger.
 */
package com.telsavik.airtable.metrics.loggers;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AiGenerateEventLogger_Factory implements Factory<AiGenerateEventLogger> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public AiGenerateEventLogger_Factory(Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public AiGenerateEventLogger get() {
    return newInstance(userSessionRepositoryProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Returns a new factory on each call; there is no shared instance, because the providers differ
   * between callers.
   */
  public static AiGenerateEventLogger_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AiGenerateEventLogger_Factory(userSessionRepositoryProvider, exceptionLoggerProvider);
  }

  /**
   * Arguments follow the constructor order, repository first and then exception logger; a direct
   * call bypasses the providers.
   */
  public static AiGenerateEventLogger newInstance(UserSessionRepository userSessionRepository,
      ExceptionLogger exceptionLogger) {
    return new AiGenerateEventLogger(userSessionRepository, exceptionLogger);
  }
}
