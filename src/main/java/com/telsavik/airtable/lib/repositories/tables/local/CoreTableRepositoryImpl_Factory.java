/*
 * Builds CoreTableRepositoryImpl from a user-session repository, a coroutine scope and a
 * CoreApplicationRepository. It follows the same pattern as the core billing-plan and
 * notifications factories, with the core application repository as a third input. get resolves the
 * providers in field order and newInstance performs the constructor call, so both routes wire the
 * object identically.
 */
package com.telsavik.airtable.lib.repositories.tables.local;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreTableRepositoryImpl_Factory implements Factory<CoreTableRepositoryImpl> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The other core repository factories have no third provider like this one. Because it is only
   * queried in get, any exception it throws surfaces from get, not from building the factory.
   */
  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public CoreTableRepositoryImpl_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CoreTableRepositoryImpl get() {
    // Each call returns a new CoreTableRepositoryImpl, built from the values the three providers
    // return at that moment.
    return newInstance(userSessionRepositoryProvider.get(), scopeProvider.get(), coreApplicationRepositoryProvider.get());
  }

  public static CoreTableRepositoryImpl_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CoreTableRepositoryImpl_Factory(userSessionRepositoryProvider, scopeProvider, coreApplicationRepositoryProvider);
  }

  public static CoreTableRepositoryImpl newInstance(UserSessionRepository userSessionRepository,
      CoroutineScope scope, CoreApplicationRepository coreApplicationRepository) {
    return new CoreTableRepositoryImpl(userSessionRepository, scope, coreApplicationRepository);
  }
}
