/*
 * Builds CoreInjectedPageElementRepository objects for Dagger from three providers: a coroutine
 * scope, the user session repository and the core application repository. The constructor and
 * create only store the providers, and nothing is resolved until get(), which pulls one value from
 * each provider and hands them to newInstance.
 */
package com.telsavik.airtable.lib.repositories.injectedpageelements;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreInjectedPageElementRepository_Factory implements Factory<CoreInjectedPageElementRepository> {
  /**
   * The providers are final and set once. A null one is not checked here and only fails with a
   * NullPointerException when get() reaches it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public CoreInjectedPageElementRepository_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CoreInjectedPageElementRepository get() {
    // Each call asks every provider again, in scope, session, application order, and constructs a
    // new repository; whether the three arguments are shared across calls depends on the providers
    // given.
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), coreApplicationRepositoryProvider.get());
  }

  public static CoreInjectedPageElementRepository_Factory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CoreInjectedPageElementRepository_Factory(scopeProvider, userSessionRepositoryProvider, coreApplicationRepositoryProvider);
  }

  public static CoreInjectedPageElementRepository newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository,
      CoreApplicationRepository coreApplicationRepository) {
    return new CoreInjectedPageElementRepository(scope, userSessionRepository, coreApplicationRepository);
  }
}
