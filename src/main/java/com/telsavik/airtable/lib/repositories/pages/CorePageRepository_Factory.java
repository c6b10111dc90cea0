/*
 * Builds CorePageRepository for Dagger from a coroutine scope, the user session repository and the
 * core application repository. The factory keeps only providers, and each get() resolves all three
 * and constructs a repository. That repository is the type PageRepository_Factory takes as its
 * core page dependency.
 */
package com.telsavik.airtable.lib.repositories.pages;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CorePageRepository_Factory implements Factory<CorePageRepository> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public CorePageRepository_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CorePageRepository get() {
    // No caching happens here: two calls give two distinct CorePageRepository objects, even if the
    // providers return the same scope and repositories.
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), coreApplicationRepositoryProvider.get());
  }

  public static CorePageRepository_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CorePageRepository_Factory(scopeProvider, userSessionRepositoryProvider, coreApplicationRepositoryProvider);
  }

  /**
   * Lets code that already holds the three values construct the repository directly, with no
   * provider lookup.
   */
  public static CorePageRepository newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository,
      CoreApplicationRepository coreApplicationRepository) {
    return new CorePageRepository(scope, userSessionRepository, coreApplicationRepository);
  }
}
