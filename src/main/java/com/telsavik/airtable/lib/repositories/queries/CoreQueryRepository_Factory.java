/*
 * Builds CoreQueryRepository for Dagger from a coroutine scope, the user session repository and
 * the core application repository. QueryExecutor_Factory and QueryRepository_Factory each take a
 * provider of this type.
 */
package com.telsavik.airtable.lib.repositories.queries;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreQueryRepository_Factory implements Factory<CoreQueryRepository> {
  /**
   * The three providers are final and stored without being called; they are only consulted when
   * get() runs.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public CoreQueryRepository_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CoreQueryRepository get() {
    // Every call constructs a new CoreQueryRepository. Whether QueryExecutor and QueryRepository
    // share one instance depends on the providers handed to their factories, not on this class.
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), coreApplicationRepositoryProvider.get());
  }

  public static CoreQueryRepository_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CoreQueryRepository_Factory(scopeProvider, userSessionRepositoryProvider, coreApplicationRepositoryProvider);
  }

  public static CoreQueryRepository newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository,
      CoreApplicationRepository coreApplicationRepository) {
    return new CoreQueryRepository(scope, userSessionRepository, coreApplicationRepository);
  }
}
