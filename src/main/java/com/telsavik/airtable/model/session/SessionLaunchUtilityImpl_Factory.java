/*
 * Dagger factory for SessionLaunchUtilityImpl, which needs a session manager, an exception logger
 * and an application scaffolding validation use case. Either create or the constructor stores the
 * three providers. Each get call pulls one value from each provider and builds a new utility
 * through newInstance.
 */
package com.telsavik.airtable.model.session;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.usecases.ValidateApplicationScaffoldingUseCase;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionLaunchUtilityImpl_Factory implements Factory<SessionLaunchUtilityImpl> {
  /**
   * Typed as the MobileSessionManager interface, so whatever implementation the graph binds to
   * that interface is injected here.
   */
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ValidateApplicationScaffoldingUseCase> validateApplicationScaffoldingProvider;

  public SessionLaunchUtilityImpl_Factory(Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ValidateApplicationScaffoldingUseCase> validateApplicationScaffoldingProvider) {
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.validateApplicationScaffoldingProvider = validateApplicationScaffoldingProvider;
  }

  @Override
  public SessionLaunchUtilityImpl get() {
    // Builds a new utility on every call. The arguments follow the constructor's order: manager,
    // logger, then validation use case.
    return newInstance(mobileSessionManagerProvider.get(), exceptionLoggerProvider.get(), validateApplicationScaffoldingProvider.get());
  }

  public static SessionLaunchUtilityImpl_Factory create(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ValidateApplicationScaffoldingUseCase> validateApplicationScaffoldingProvider) {
    return new SessionLaunchUtilityImpl_Factory(mobileSessionManagerProvider, exceptionLoggerProvider, validateApplicationScaffoldingProvider);
  }

  /**
   * Builds the utility directly from resolved values, without any provider lookup.
   */
  public static SessionLaunchUtilityImpl newInstance(MobileSessionManager mobileSessionManager,
      ExceptionLogger exceptionLogger,
      ValidateApplicationScaffoldingUseCase validateApplicationScaffolding) {
    return new SessionLaunchUtilityImpl(mobileSessionManager, exceptionLogger, validateApplicationScaffolding);
  }
}
