/*
 * Dagger Factory that constructs a CoreHomescreenRepository from a UserSessionRepository and a
 * CoroutineScope supplied by providers.
 */
package com.telsavik.airtable.repositories.homescreen;

import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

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
    // Both providers are read on every call, session repository first and then scope, and a new
    // repository is built each time.
    return newInstance(userSessionRepositoryProvider.get(), scopeProvider.get());
  }

  public static CoreHomescreenRepository_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CoreHomescreenRepository_Factory(userSessionRepositoryProvider, scopeProvider);
  }

  /**
   * Takes ready objects with no providers involved. get() routes through this method, so both
   * paths build the repository the same way.
   */
  public static CoreHomescreenRepository newInstance(UserSessionRepository userSessionRepository,
      CoroutineScope scope) {
    return new CoreHomescreenRepository(userSessionRepository, scope);
  }
}
