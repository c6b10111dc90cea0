/*
 * Builds CoreRowRepositoryImpl objects for a Dagger graph from three providers: a CoroutineScope,
 * a UserSessionRepository and a CoreApplicationRepository. The public constructor or the static
 * create stores the providers. Each get() then asks every provider for a value and passes all
 * three to newInstance, which calls the CoreRowRepositoryImpl constructor directly. newInstance
 * can also be called on its own when the caller already holds the three dependencies.
 */
package com.telsavik.airtable.lib.repositories.rows;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreRowRepositoryImpl_Factory implements Factory<CoreRowRepositoryImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public CoreRowRepositoryImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CoreRowRepositoryImpl get() {
    // Java evaluates arguments left to right, so the scope provider is asked first and the
    // application repository provider last. If any provider throws, no repository is built and the
    // exception reaches the caller of get().
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), coreApplicationRepositoryProvider.get());
  }

  public static CoreRowRepositoryImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CoreRowRepositoryImpl_Factory(scopeProvider, userSessionRepositoryProvider, coreApplicationRepositoryProvider);
  }

  public static CoreRowRepositoryImpl newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository,
      CoreApplicationRepository coreApplicationRepository) {
    return new CoreRowRepositoryImpl(scope, userSessionRepository, coreApplicationRepository);
  }
}
