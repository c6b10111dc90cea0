/*
 * Builds CoreViewRepositoryImpl objects from a coroutine scope, a user session repository and a
 * core application repository. get() pulls one value from each provider in that order and passes
 * them to newInstance(), the only place in this class that calls the constructor.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreViewRepositoryImpl_Factory implements Factory<CoreViewRepositoryImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  /**
   * The three providers are kept as given and nothing is resolved until get(), so creating this
   * factory does not touch the scope, the session or the application repository.
   */
  public CoreViewRepositoryImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CoreViewRepositoryImpl get() {
    // Nothing is cached, so two get() calls construct two separate repositories. The values they
    // receive may still be the same objects if the providers reuse them.
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), coreApplicationRepositoryProvider.get());
  }

  public static CoreViewRepositoryImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CoreViewRepositoryImpl_Factory(scopeProvider, userSessionRepositoryProvider, coreApplicationRepositoryProvider);
  }

  public static CoreViewRepositoryImpl newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository,
      CoreApplicationRepository coreApplicationRepository) {
    return new CoreViewRepositoryImpl(scope, userSessionRepository, coreApplicationRepository);
  }
}
