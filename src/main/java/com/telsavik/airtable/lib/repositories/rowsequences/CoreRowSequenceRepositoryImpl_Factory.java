/*
 * Builds CoreRowSequenceRepositoryImpl from a CoroutineScope, a UserSessionRepository and a
 * CoreApplicationRepository, the same three dependencies that CoreRowRepositoryImpl_Factory asks
 * for. The providers are fixed at construction or through create. Each get() then resolves all
 * three and passes them to newInstance, which calls the constructor directly. Callers that already
 * hold the three objects can use newInstance without a factory.
 */
package com.telsavik.airtable.lib.repositories.rowsequences;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreRowSequenceRepositoryImpl_Factory implements Factory<CoreRowSequenceRepositoryImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public CoreRowSequenceRepositoryImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CoreRowSequenceRepositoryImpl get() {
    // Arguments resolve left to right: scope, then user session, then application repository. An
    // exception from any provider stops construction and propagates out of get().
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), coreApplicationRepositoryProvider.get());
  }

  public static CoreRowSequenceRepositoryImpl_Factory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CoreRowSequenceRepositoryImpl_Factory(scopeProvider, userSessionRepositoryProvider, coreApplicationRepositoryProvider);
  }

  public static CoreRowSequenceRepositoryImpl newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository,
      CoreApplicationRepository coreApplicationRepository) {
    return new CoreRowSequenceRepositoryImpl(scope, userSessionRepository, coreApplicationRepository);
  }
}
