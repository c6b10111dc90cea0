/*
 * Supplies CoreColumnRepositoryImpl to Dagger from three providers: a CoroutineScope, a
 * UserSessionRepository and a CoreApplicationRepository. Each get() resolves all three, and
 * newInstance forwards them to the constructor in the same order. The core application dependency
 * is the same CoreApplicationRepository type that LocalApplicationRepositoryPlugin and
 * ApplicationRepository take.
 */
package com.telsavik.airtable.lib.repositories.columns.local;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreColumnRepositoryImpl_Factory implements Factory<CoreColumnRepositoryImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public CoreColumnRepositoryImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CoreColumnRepositoryImpl get() {
    // The scope comes first here, unlike in CoreApplicationRepositoryImpl_Factory where it comes
    // second. create(), the constructor and newInstance all rely on position, so keep them in step
    // if the parameters are reordered.
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), coreApplicationRepositoryProvider.get());
  }

  public static CoreColumnRepositoryImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CoreColumnRepositoryImpl_Factory(scopeProvider, userSessionRepositoryProvider, coreApplicationRepositoryProvider);
  }

  /**
   * Builds a new instance on each call.
   */
  public static CoreColumnRepositoryImpl newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository,
      CoreApplicationRepository coreApplicationRepository) {
    return new CoreColumnRepositoryImpl(scope, userSessionRepository, coreApplicationRepository);
  }
}
