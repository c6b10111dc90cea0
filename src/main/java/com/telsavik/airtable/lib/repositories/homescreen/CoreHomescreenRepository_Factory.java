/*
 * Supplies CoreHomescreenRepository instances from two stored providers, one for a
 * UserSessionRepository and one for a CoroutineScope. create wraps the providers so the object
 * graph can resolve them later. newInstance takes values that are already resolved, and get goes
 * through it, so both paths build the repository the same way.
 */
package com.telsavik.airtable.lib.repositories.homescreen;

import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreHomescreenRepository_Factory implements Factory<CoreHomescreenRepository> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CoreHomescreenRepository_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CoreHomescreenRepository get() {
    // Java evaluates arguments left to right, so the session provider is asked before the scope
    // provider. If the session provider throws, the scope is never requested and no repository is
    // built.
    return newInstance(userSessionRepositoryProvider.get(), scopeProvider.get());
  }

  public static CoreHomescreenRepository_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CoreHomescreenRepository_Factory(userSessionRepositoryProvider, scopeProvider);
  }

  public static CoreHomescreenRepository newInstance(UserSessionRepository userSessionRepository,
      CoroutineScope scope) {
    return new CoreHomescreenRepository(userSessionRepository, scope);
  }
}
