/*
 * Builds RowUnitRepository instances for Dagger from a coroutine scope provider and a user session
 * repository provider. Each get() resolves the scope first, then the session repository, and
 * passes both to newInstance(). Callers that already hold both values can call newInstance()
 * directly and skip the providers.
 */
package com.telsavik.airtable.lib.repositories;

import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RowUnitRepository_Factory implements Factory<RowUnitRepository> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public RowUnitRepository_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public RowUnitRepository get() {
    // Java evaluates arguments left to right, so if the scope provider throws, the session
    // provider is never asked and no repository is built.
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get());
  }

  public static RowUnitRepository_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new RowUnitRepository_Factory(scopeProvider, userSessionRepositoryProvider);
  }

  public static RowUnitRepository newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository) {
    return new RowUnitRepository(scope, userSessionRepository);
  }
}
