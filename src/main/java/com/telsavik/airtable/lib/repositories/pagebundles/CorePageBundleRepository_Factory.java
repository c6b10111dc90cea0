/*
 * Builds CorePageBundleRepository for Dagger from a coroutine scope, the user session repository
 * and the core application repository, laid out the same way as the core injected-page-element and
 * core page factories. Providers are stored at construction and only read inside get().
 */
package com.telsavik.airtable.lib.repositories.pagebundles;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CorePageBundleRepository_Factory implements Factory<CorePageBundleRepository> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public CorePageBundleRepository_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CorePageBundleRepository get() {
    // Argument order must match newInstance and the repository constructor: scope first, then
    // session, then application. Each call produces a new repository.
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), coreApplicationRepositoryProvider.get());
  }

  /**
   * Returns a new factory holding the given providers without reading them, so no dependency is
   * created until get() is called.
   */
  public static CorePageBundleRepository_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CorePageBundleRepository_Factory(scopeProvider, userSessionRepositoryProvider, coreApplicationRepositoryProvider);
  }

  public static CorePageBundleRepository newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository,
      CoreApplicationRepository coreApplicationRepository) {
    return new CorePageBundleRepository(scope, userSessionRepository, coreApplicationRepository);
  }
}
