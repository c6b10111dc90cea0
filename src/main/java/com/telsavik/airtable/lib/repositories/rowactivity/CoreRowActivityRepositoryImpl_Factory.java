/*
 * Builds CoreRowActivityRepositoryImpl for Dagger from three providers: a coroutine scope, the
 * user session repository and the core application repository. The constructor and create only
 * keep the providers. get resolves them in that order and passes the values to newInstance, which
 * calls the implementation's constructor.
 */
package com.telsavik.airtable.lib.repositories.rowactivity;

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreRowActivityRepositoryImpl_Factory implements Factory<CoreRowActivityRepositoryImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  public CoreRowActivityRepositoryImpl_Factory(
      Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
  }

  @Override
  public CoreRowActivityRepositoryImpl get() {
    // No instance is kept, so each get call returns a new repository object. If a provider throws,
    // the providers after it are not called and no repository is built.
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), coreApplicationRepositoryProvider.get());
  }

  public static CoreRowActivityRepositoryImpl_Factory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider) {
    return new CoreRowActivityRepositoryImpl_Factory(scopeProvider, userSessionRepositoryProvider, coreApplicationRepositoryProvider);
  }

  /**
   * The parameters come in the same order as the constructor call below, with scope first, and get
   * passes its resolved values in that order. Because the three types differ, arguments in the
   * wrong order fail to compile.
   */
  public static CoreRowActivityRepositoryImpl newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository,
      CoreApplicationRepository coreApplicationRepository) {
    return new CoreRowActivityRepositoryImpl(scope, userSessionRepository, coreApplicationRepository);
  }
}
